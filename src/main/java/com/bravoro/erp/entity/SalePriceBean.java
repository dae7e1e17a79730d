/*
 * Holds one product's pricing row: product numbers and names, stock and box quantities, purchase
 * costs, yesterday's, current and applied prices with their paired Pre values, an apply status,
 * memos, five box quantity fields, a display unit, a settle type, a selection flag and website
 * fields. Values come as a mix of int, String and Object, so the same kind of value can need
 * different handling by field. Unset int fields read as 0 and unset reference fields as null, so a
 * 0 cannot be told apart from a missing value.
 */
package com.bravoro.erp.entity;

public class SalePriceBean {

    private int WProductSysNo;
    private int ProductSysNo;
    private String ProductID;
    private String ProductName;
    private int IsOnlineShow;
    /**
     * The only field starting lower-case; its accessors are getC1SysNo and setC1SysNo, like the
     * rest.
     */
    private int c1SysNo;
    /**
     * Typed as Object, so callers must check the runtime type before using it as text.
     */
    private Object c1Name;
    private String BISaleData;
    /**
     * Loose quantities such as this and UnStockQty are Strings, while the box counts beside them
     * are ints.
     */
    private String InvQty;
    private int InvBoxQty;
    private String UnStockQty;
    private int UnStockBoxQty;
    /**
     * Costs and prices below are all Strings, so any margin or change calculation has to parse
     * them first and handle null or malformed text.
     */
    private String PurUnitCost;
    private String PurNoTaxUnitCost;
    private String YesterdayPrice;
    private String CurrentPrice;
    /**
     * Each Pre field is stored on its own beside its base price; nothing here computes it from
     * that price.
     */
    private String CurrentPricePre;
    private String ApplicationPrice;
    private String ApplicationPricePre;
    private String FloatsPre;
    /**
     * The numeric status; ApplyStatusName is a separate text field, and nothing here keeps the two
     * in step.
     */
    private int ApplyStatus;
    private String ApplyStatusName;
    private String MemoInside;
    private String ReverseMemo;
    /**
     * Five separate int box quantities rather than an array, so code working over all of them has
     * to name each field.
     */
    private int BZeroBoxQty;
    private int BOneBoxQty;
    private int BTwoBoxQty;
    private int BThreeBoxQty;
    private int BFourBoxQty;
    private String ShowUnit;
    private int SettleDownType;
    /**
     * Spelled IsSeleted, and the accessors keep that spelling, so any code using them must too.
     */
    private int IsSeleted;
    private int WebsiteSysNo;

    public int getWProductSysNo() {
        return WProductSysNo;
    }

    public void setWProductSysNo(int WProductSysNo) {
        this.WProductSysNo = WProductSysNo;
    }

    public int getWebsiteSysNo() {
        return WebsiteSysNo;
    }

    public void setWebsiteSysNo(int websiteSysNo) {
        WebsiteSysNo = websiteSysNo;
    }

    public String getWebsiteName() {
        return WebsiteName;
    }

    public void setWebsiteName(String websiteName) {
        WebsiteName = websiteName;
    }

    /**
     * Declared after its accessors but otherwise an ordinary field, null until setWebsiteName is
     * called.
     */
    private String WebsiteName;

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

    public int getIsOnlineShow() {
        return IsOnlineShow;
    }

    public void setIsOnlineShow(int IsOnlineShow) {
        this.IsOnlineShow = IsOnlineShow;
    }

    public int getC1SysNo() {
        return c1SysNo;
    }

    public void setC1SysNo(int c1SysNo) {
        this.c1SysNo = c1SysNo;
    }

    public Object getC1Name() {
        return c1Name;
    }

    public void setC1Name(Object c1Name) {
        this.c1Name = c1Name;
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

    public String getPurUnitCost() {
        return PurUnitCost;
    }

    public void setPurUnitCost(String PurUnitCost) {
        this.PurUnitCost = PurUnitCost;
    }

    public String getPurNoTaxUnitCost() {
        return PurNoTaxUnitCost;
    }

    public void setPurNoTaxUnitCost(String PurNoTaxUnitCost) {
        this.PurNoTaxUnitCost = PurNoTaxUnitCost;
    }

    public String getYesterdayPrice() {
        return YesterdayPrice;
    }

    public void setYesterdayPrice(String YesterdayPrice) {
        this.YesterdayPrice = YesterdayPrice;
    }

    public String getCurrentPrice() {
        return CurrentPrice;
    }

    public void setCurrentPrice(String CurrentPrice) {
        this.CurrentPrice = CurrentPrice;
    }

    public String getCurrentPricePre() {
        return CurrentPricePre;
    }

    public void setCurrentPricePre(String CurrentPricePre) {
        this.CurrentPricePre = CurrentPricePre;
    }

    public String getApplicationPrice() {
        return ApplicationPrice;
    }

    public void setApplicationPrice(String ApplicationPrice) {
        this.ApplicationPrice = ApplicationPrice;
    }

    public String getApplicationPricePre() {
        return ApplicationPricePre;
    }

    public void setApplicationPricePre(String ApplicationPricePre) {
        this.ApplicationPricePre = ApplicationPricePre;
    }

    public String getFloatsPre() {
        return FloatsPre;
    }

    public void setFloatsPre(String FloatsPre) {
        this.FloatsPre = FloatsPre;
    }

    public int getApplyStatus() {
        return ApplyStatus;
    }

    public void setApplyStatus(int ApplyStatus) {
        this.ApplyStatus = ApplyStatus;
    }

    public String getApplyStatusName() {
        return ApplyStatusName;
    }

    public void setApplyStatusName(String ApplyStatusName) {
        this.ApplyStatusName = ApplyStatusName;
    }

    public String getMemoInside() {
        return MemoInside;
    }

    public void setMemoInside(String MemoInside) {
        this.MemoInside = MemoInside;
    }

    public String getReverseMemo() {
        return ReverseMemo;
    }

    public void setReverseMemo(String ReverseMemo) {
        this.ReverseMemo = ReverseMemo;
    }

    public int getBZeroBoxQty() {
        return BZeroBoxQty;
    }

    public void setBZeroBoxQty(int BZeroBoxQty) {
        this.BZeroBoxQty = BZeroBoxQty;
    }

    public int getBOneBoxQty() {
        return BOneBoxQty;
    }

    public void setBOneBoxQty(int BOneBoxQty) {
        this.BOneBoxQty = BOneBoxQty;
    }

    public int getBTwoBoxQty() {
        return BTwoBoxQty;
    }

    public void setBTwoBoxQty(int BTwoBoxQty) {
        this.BTwoBoxQty = BTwoBoxQty;
    }

    public int getBThreeBoxQty() {
        return BThreeBoxQty;
    }

    public void setBThreeBoxQty(int BThreeBoxQty) {
        this.BThreeBoxQty = BThreeBoxQty;
    }

    public int getBFourBoxQty() {
        return BFourBoxQty;
    }

    public void setBFourBoxQty(int BFourBoxQty) {
        this.BFourBoxQty = BFourBoxQty;
    }

    public String getShowUnit() {
        return ShowUnit;
    }

    public void setShowUnit(String ShowUnit) {
        this.ShowUnit = ShowUnit;
    }

    public int getSettleDownType() {
        return SettleDownType;
    }

    public void setSettleDownType(int SettleDownType) {
        this.SettleDownType = SettleDownType;
    }

    public int getIsSeleted() {
        return IsSeleted;
    }

    public void setIsSeleted(int IsSeleted) {
        this.IsSeleted = IsSeleted;
    }


}
