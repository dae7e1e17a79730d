/*
 * Holds one vendor, both as parsed from the vendor search reply and as a row of the local
 * history_vendor table mapped by ORMLite. The column-name constants feed the DatabaseField
 * annotations below. vendor_sysno is the table id, so a createOrUpdate with a vendor number
 * already stored overwrites that row instead of adding a second one. time is filled in when a
 * vendor is saved to history.
 */
package com.bravoro.erp.workspace.purchasing.vendorselection.model.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 历史供应商
 */
@DatabaseTable(tableName = "history_vendor")
public class VendorSupplierBean implements Serializable {

    public static final String HISTORY_VENDOR_SYSNO = "vendor_sysno";
    public static final String HISTORY_VENDOR_NAME = "vendor_name";
    public static final String HISTORY_VENDOR_ISSUPPLIES = "is_supplies";
    public static final String HISTORY_TIME = "time";

    /**
     * As the id column, this number must be unique across rows and is the key createOrUpdate
     * matches on.
     */
    @DatabaseField(columnName = HISTORY_VENDOR_SYSNO, id = true)
    private int VendorSysNo;

    @DatabaseField(columnName = HISTORY_VENDOR_NAME)
    private String VendorName;

    @DatabaseField(columnName = HISTORY_VENDOR_ISSUPPLIES)
    private int IsSupplies;

    /**
     * Epoch milliseconds of the last save; stays 0 until set.
     */
    @DatabaseField(columnName = HISTORY_TIME)
    private long time;


    public int getVendorSysNo() {
        return VendorSysNo;
    }

    public void setVendorSysNo(int VendorSysNo) {
        this.VendorSysNo = VendorSysNo;
    }

    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String VendorName) {
        this.VendorName = VendorName;
    }

    public int getIsSupplies() {
        return IsSupplies;
    }

    public void setIsSupplies(int IsSupplies) {
        this.IsSupplies = IsSupplies;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "VendorSupplierBean{" +
                "VendorSysNo=" + VendorSysNo +
                ", VendorName='" + VendorName + '\'' +
                ", IsSupplies=" + IsSupplies +
                ", time=" + time +
                '}';
    }
}
