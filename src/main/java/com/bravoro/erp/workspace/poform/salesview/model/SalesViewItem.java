/*
 * Plain data holder for one sales-view row: product, warehouse, purchaser and vendor names and
 * SysNos, a memo with its edit flag, quantity strings for display and a settle type. It has no
 * logic of its own. SalesViewAdapter displays the quantity strings, compares the SysNo and type
 * fields when checking a multi-selection, and joins ProductSysNo values into a comma list.
 */
package com.bravoro.erp.workspace.poform.salesview.model;

public class SalesViewItem {

    // 1 表示可编辑备注
    private int isEdit;

    private String ProductID;//商品ID
    /**
     * isSameWarehouse compares this value across selected rows, and getWarehouseSysNo turns it
     * into a String.
     */
    private int WarehouseSysNo;//仓库SysNo
    private String WarehouseName;//仓库名称
    /**
     * getSelectSysNo joins these values with commas into its result string.
     */
    private int ProductSysNo;//商品SysNo
    private String ProductName;//商品名称
    private int PurchaserSysNo;//商品采购员SysNo
    private String PurchaserName;//商品采购员名称

    private String Memo;//当天备注
    /**
     * For settle type 1, every selected row must share this value for getSelectVendorType to
     * return 1.
     */
    private int VendorSysNo;
    /**
     * The adapter shows this directly after the warehouse and purchaser names in one text view.
     */
    private String VendorName;

    /**
     * Appended with no space to every displayed quantity string.
     */
    private String ShowUnit;

    private String BISaleData;
    /**
     * Stored as a string, but getSelectAdviceCount sums it through Integer.parseInt, so a selected
     * row needs an int-formatted value here.
     */
    private String AdviceQty;
    /**
     * The adapter only displays this and the next three quantities, each followed by ShowUnit, and
     * never parses them.
     */
    private String InvBoxQty;
    private String UnStockBoxQty;
    private String OrderStockBoxQty;
    private String ShortStockBoxQty;

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public int getWarehouseSysNo() {
        return WarehouseSysNo;
    }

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

    public void setProductSysNo(int productSysNo) {
        ProductSysNo = productSysNo;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }


    public int getPurchaserSysNo() {
        return PurchaserSysNo;
    }

    public void setPurchaserSysNo(int purchaserSysNo) {
        PurchaserSysNo = purchaserSysNo;
    }

    public String getPurchaserName() {
        return PurchaserName;
    }

    public void setPurchaserName(String purchaserName) {
        PurchaserName = purchaserName;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }


    /**
     * The note-icon tap is enabled only when this equals 1. The int default of 0 leaves it
     * disabled.
     */
    public int getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public int getVendorSysNo() {
        return VendorSysNo;
    }

    public void setVendorSysNo(int vendorSysNo) {
        VendorSysNo = vendorSysNo;
    }

    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String vendorName) {
        VendorName = vendorName;
    }

    public String getBISaleData() {
        return BISaleData;
    }

    public void setBISaleData(String BISaleData) {
        this.BISaleData = BISaleData;
    }

    public String getAdviceQty() {
        return AdviceQty;
    }

    public void setAdviceQty(String adviceQty) {
        AdviceQty = adviceQty;
    }

    public String getInvBoxQty() {
        return InvBoxQty;
    }

    public void setInvBoxQty(String invBoxQty) {
        InvBoxQty = invBoxQty;
    }

    public String getUnStockBoxQty() {
        return UnStockBoxQty;
    }

    public void setUnStockBoxQty(String unStockBoxQty) {
        UnStockBoxQty = unStockBoxQty;
    }

    public String getShortStockBoxQty() {
        return ShortStockBoxQty;
    }

    public void setShortStockBoxQty(String shortStockBoxQty) {
        ShortStockBoxQty = shortStockBoxQty;
    }

    public String getOrderStockBoxQty() {
        return OrderStockBoxQty;
    }

    public void setOrderStockBoxQty(String orderStockBoxQty) {
        OrderStockBoxQty = orderStockBoxQty;
    }

    public String getShowUnit() {
        return ShowUnit;
    }

    public void setShowUnit(String showUnit) {
        ShowUnit = showUnit;
    }

    /**
     * getSelectVendorType returns -1 for any value other than 1 or 2, including the default 0.
     */
    private int SettleDownType;//联营品种1  直采品种2
    public int getSettleDownType() {return SettleDownType;}
    public void setSettleDownType(int settleDownType) {SettleDownType = settleDownType;}

}
