/*
 * Holds three ints, type, from and vendorType, fixed at construction and readable only through
 * getters, for passing along as a BaseExtra.
 */
package com.bravoro.erp.workspace.poform.po.select.extra;

import com.bravoro.erp.base.BaseExtra;

public class SelectPoVendorExtra extends BaseExtra {
    private final int type;
    private final int from;
    private final int vendorType;

    public SelectPoVendorExtra(int type, int from, int vendorType) {
        this.type = type;
        this.from = from;
        this.vendorType = vendorType;
    }

    public int getType() {
        return type;
    }

    public int getFrom() {
        return from;
    }

    public int getVendorType() {
        return vendorType;
    }
}
