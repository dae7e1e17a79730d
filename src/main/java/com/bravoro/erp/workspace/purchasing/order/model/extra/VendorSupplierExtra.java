/*
 * Passes one int type as a jump argument, set once and only read afterwards.
 */
package com.bravoro.erp.workspace.purchasing.order.model.extra;

import com.bravoro.erp.base.BaseExtra;

public class VendorSupplierExtra extends BaseExtra {
    private int type;
    public VendorSupplierExtra(int type) {
        this.type=type;
    }

    public int getType() {
        return type;
    }
}
