/*
 * Holds the filters for one purchase-list query. PoListLogic.getPoList reads every getter, sending
 * each string filter only when it is non-empty and sending CreateDate always.
 */
package com.bravoro.erp.workspace.poform.po.polist.model;

public class PoListQueryEntity {

    //采购员id
    private String PurchaseUserSysNo;
    //创建时间

    private int CreateDate;
    //仓库id
    private String WareHouseSysNo;
    /**
     * POID, ProductID, ProductName and VendorName go out under the same parameter names.
     * WareHouseSysNo is sent as WarehouseSysNo.
     */
    private String POID;
    private String ProductID;
    private String ProductName;
    private String VendorName;

    public String getPurchaseUserSysNo() {
        return PurchaseUserSysNo;
    }

    public void setPurchaseUserSysNo(String PurchaseUserSysNo) {
        this.PurchaseUserSysNo = PurchaseUserSysNo;
    }

    /**
     * CreateDate defaults to 0 when never set, and that 0 is still sent, because getPoList does
     * not check this field.
     */
    public int getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(int CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getWareHouseSysNo() {
        return WareHouseSysNo;
    }

    public void setWareHouseSysNo(String WareHouseSysNo) {
        this.WareHouseSysNo = WareHouseSysNo;
    }

    public String getPOID() {
        return POID;
    }

    public void setPOID(String POID) {
        this.POID = POID;
    }

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String ProductID) {
        this.ProductID = ProductID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String VendorName) {
        this.VendorName = VendorName;
    }
}
