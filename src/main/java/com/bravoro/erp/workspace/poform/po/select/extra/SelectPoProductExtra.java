/*
 * Holds the type and vendor number as a BaseExtra; the vendor number arrives as text and is parsed
 * once, so "123" becomes 123 and non-numeric text makes the constructor throw.
 */
package com.bravoro.erp.workspace.poform.po.select.extra;

import com.bravoro.erp.base.BaseExtra;

public class SelectPoProductExtra extends BaseExtra {
    private final int type;
    private final int VendorSysNo;

    public SelectPoProductExtra(String vendorSysNo , int type) {
        this.VendorSysNo = Integer.parseInt(vendorSysNo);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getVendorSysNo() {
        return VendorSysNo;
    }
}
