/*
 * Stores a vendor name with a PO type and a long timestamp as a row that LitePal persists.
 */
package com.bravoro.erp.workspace.poform.po.select.model;

import org.litepal.crud.DataSupport;

public class VendorHistoryItem extends DataSupport {
    private int poType;
    private String name;
    private long time;

    public int getPoType() {
        return poType;
    }

    public void setPoType(int poType) {
        this.poType = poType;
    }

    /**
     * The vendor name accessors read and write the field called name, so stored data uses that
     * field name.
     */
    public String getVendorName() {
        return name;
    }

    public void setVendorName(String vendorName) {
        this.name = vendorName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
