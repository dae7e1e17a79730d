/*
 * Holds one record with a numeric SysNO, a POID string, a numeric vendor number and a vendor name,
 * each exposed through a plain getter and setter; no logic or validation runs here.
 */
package com.bravoro.erp.workspace.poform.salesview.model;

public class AttachPoItem {

    private int SysNO;
    private String POID;
    private int VendorSysNo;
    private String VendorName;

    public int getSysNO() {
        return SysNO;
    }

    public void setSysNO(int SysNO) {
        this.SysNO = SysNO;
    }

    public String getPOID() {
        return POID;
    }

    public void setPOID(String POID) {
        this.POID = POID;
    }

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
}
