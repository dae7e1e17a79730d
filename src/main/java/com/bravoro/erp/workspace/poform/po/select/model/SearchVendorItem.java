/*
 * Holds one vendor search result: a system number, vendor ID and name, organization name, PO type,
 * a timestamp and a vendor type. It extends LitePal DataSupport, so instances can be saved to and
 * queried from a local table. SearchVendorResponse carries a list of these items.
 */
package com.bravoro.erp.workspace.poform.po.select.model;

import org.litepal.crud.DataSupport;

public class SearchVendorItem extends DataSupport {

    private int SysNO;
    private String VendorID;
    private String VendorName;
    private String OrganizationName;
    private int poType;
    private long time;
    private int VendorType;

    /**
     * The accessors are spelled SysNo while the field is SysNO; both read and write that same int.
     */
    public int getSysNo() {
        return SysNO;
    }

    public void setSysNo(int sysNo) {
        this.SysNO = sysNo;
    }

    public String getVendorID() {
        return VendorID;
    }

    public void setVendorID(String vendorID) {
        VendorID = vendorID;
    }

    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String vendorName) {
        VendorName = vendorName;
    }

    public String getOrganizationName() {
        return OrganizationName;
    }

    public void setOrganizationName(String organizationName) {
        OrganizationName = organizationName;
    }

    public int getPoType() {
        return poType;
    }

    public void setPoType(int poType) {
        this.poType = poType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getVendorType() {
        return VendorType;
    }

    public void setVendorType(int vendorType) {
        VendorType = vendorType;
    }
}
