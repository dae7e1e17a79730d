/*
 * Wraps one vendor record together with an int telling which screen the event concerns, checked
 * against the two constants below.
 */
package com.bravoro.erp.workspace.poform.po.select.event;

import com.bravoro.erp.workspace.poform.po.select.model.SearchVendorItem;

public class SelectVendorEvent {
    public static final int FROM_PODETAILS = 2;
    public static final int FROM_SALESVIEWACTIVITY = 1;
    private SearchVendorItem selectVendor;
    /**
     * The constructor does not set this, so it stays 0, matching neither constant, until setFrom
     * is called.
     */
    private int from;

    public SelectVendorEvent(SearchVendorItem selectVendor) {
        this.selectVendor = selectVendor;
    }

    public SearchVendorItem getSelectVendor() {
        return selectVendor;
    }

    public void setSelectVendor(SearchVendorItem selectVendor) {
        this.selectVendor = selectVendor;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
