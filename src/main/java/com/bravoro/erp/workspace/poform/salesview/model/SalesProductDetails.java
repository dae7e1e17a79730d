/*
 * Carries the details of one product in one warehouse: identifiers, names, purchaser, memo,
 * remark, a BISaleData string, stock quantities and unit display settings. Each value is read and
 * written through a plain getter and setter with no checks.
 */
package com.bravoro.erp.workspace.poform.salesview.model;

public class SalesProductDetails {
    private String BISaleData;

    /**
     * InvBoxQty and UnStockBoxQty are ints while InvQty and UnStockQty are Strings, so the latter
     * two must be parsed before any arithmetic.
     */
    private int InvBoxQty;
    private String InvQty;
    private String Memo;
    private String ProductID;
    private String ProductMode;
    private String ProductName;
    /**
     * ProductSysNo and WarehouseSysNo are ints here, whereas SalesViewLogic takes both as Strings
     * when requesting details or saving a memo, so a caller passing them on must convert the
     * numbers to text.
     */
    private int ProductSysNo;
    private String PurchaserName;
    private int PurchaserSysNo;
    private String Remark;
    private String ShowUnit;
    private int UnStockBoxQty;
    private String UnStockQty;
    private String Unit;
    private String WarehouseName;
    private int WarehouseSysNo;

    /**
     * isEdit and isShowUnit are ints, not booleans; this class gives no meaning to their values
     * and only stores them.
     */
    private int isEdit;
    private int isShowUnit;


    public int getWarehouseSysNo() {
        return WarehouseSysNo;
    }

    /**
     * The parameter name differs in case from the field, so the assignment needs no this.;
     * setWarehouseName works the same way.
     */
    public void setWarehouseSysNo(int warehouseSysNo) {
        WarehouseSysNo = warehouseSysNo;
    }

    public String getWarehouseName() {
        return WarehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        WarehouseName = warehouseName;
    }

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int ProductSysNo) {
        this.ProductSysNo = ProductSysNo;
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

    public String getProductMode() {
        return ProductMode;
    }

    public void setProductMode(String ProductMode) {
        this.ProductMode = ProductMode;
    }

    public int getPurchaserSysNo() {
        return PurchaserSysNo;
    }

    public void setPurchaserSysNo(int PurchaserSysNo) {
        this.PurchaserSysNo = PurchaserSysNo;
    }

    public String getPurchaserName() {
        return PurchaserName;
    }

    public void setPurchaserName(String PurchaserName) {
        this.PurchaserName = PurchaserName;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public String getBISaleData() {
        return BISaleData;
    }

    public void setBISaleData(String BISaleData) {
        this.BISaleData = BISaleData;
    }

    public String getInvQty() {
        return InvQty;
    }

    public void setInvQty(String InvQty) {
        this.InvQty = InvQty;
    }

    public int getInvBoxQty() {
        return InvBoxQty;
    }

    public void setInvBoxQty(int InvBoxQty) {
        this.InvBoxQty = InvBoxQty;
    }

    public String getUnStockQty() {
        return UnStockQty;
    }

    public void setUnStockQty(String UnStockQty) {
        this.UnStockQty = UnStockQty;
    }

    public int getUnStockBoxQty() {
        return UnStockBoxQty;
    }

    public void setUnStockBoxQty(int UnStockBoxQty) {
        this.UnStockBoxQty = UnStockBoxQty;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public String getShowUnit() {
        return ShowUnit;
    }

    public void setShowUnit(String ShowUnit) {
        this.ShowUnit = ShowUnit;
    }

    public int getIsShowUnit() {
        return isShowUnit;
    }

    /**
     * Writes the lowercase field isShowUnit from the capitalised parameter IsShowUnit; this setter
     * and getIsShowUnit are the only access to it.
     */
    public void setIsShowUnit(int IsShowUnit) {
        this.isShowUnit = IsShowUnit;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
