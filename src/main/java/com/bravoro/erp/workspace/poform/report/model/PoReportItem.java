/*
 * Plain data row of the purchase-order report as shown by PoReportItemAdapter. It holds stock-in
 * and ShiShou box counts with their amounts, plus KeSu, TiDian, YuJieKuan and Maoli figures. It
 * also holds a display unit, a Type that decides which figures the adapter shows, and an optional
 * jin weight.
 */
package com.bravoro.erp.workspace.poform.report.model;

public class PoReportItem {

    private String WarehouseName;
    private String ProductName;
    /**
     * Box counts are ints and are shown directly followed by ShowUnit; the matching Amt doubles
     * are shown with a 元 suffix.
     */
    private int InStockBoxQty;
    private double InStockAmt;
    private int ShiShouBoxQty;
    private double ShiShouAmt;
    /**
     * KeSuPre and MaoliPre are printed as they are, followed by a % sign, so they hold percent
     * values; for example, 12.5 shows as 12.5%.
     */
    private double KeSuPre;
    private double KeSuAmt;
    /**
     * TiDianAmt and YuJieKuanAmt are shown only for Type 1 rows, and the Maoli figures only for
     * Type 0 rows.
     */
    private double TiDianAmt;
    private double YuJieKuanAmt;
    private double MaoliPre;
    private double MaoliAmt;
    /**
     * Appended right after each box count with no separator.
     */
    private String ShowUnit;
    /**
     * The adapter reads 0 as SUPPORT_SELF and 1 as VENDOR; any other value leaves the
     * Type-dependent views unset.
     */
    private int Type;
    // 3: the sold quantity is also shown as JinWeight in jin
    private int ConversionUnitType;
    /**
     * Read only when ConversionUnitType is 3; otherwise the adapter ignores it.
     */
    private double JinWeight;

    public String getWarehouseName() {
        return WarehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        WarehouseName = warehouseName;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public int getInStockBoxQty() {
        return InStockBoxQty;
    }

    public void setInStockBoxQty(int inStockBoxQty) {
        InStockBoxQty = inStockBoxQty;
    }

    public double getInStockAmt() {
        return InStockAmt;
    }

    public void setInStockAmt(double inStockAmt) {
        InStockAmt = inStockAmt;
    }

    public int getShiShouBoxQty() {
        return ShiShouBoxQty;
    }

    public void setShiShouBoxQty(int shiShouBoxQty) {
        ShiShouBoxQty = shiShouBoxQty;
    }

    public double getShiShouAmt() {
        return ShiShouAmt;
    }

    public void setShiShouAmt(double shiShouAmt) {
        ShiShouAmt = shiShouAmt;
    }

    public double getKeSuPre() {
        return KeSuPre;
    }

    public void setKeSuPre(double keSuPre) {
        KeSuPre = keSuPre;
    }

    public double getKeSuAmt() {
        return KeSuAmt;
    }

    public void setKeSuAmt(double keSuAmt) {
        KeSuAmt = keSuAmt;
    }

    public double getTiDianAmt() {
        return TiDianAmt;
    }

    public void setTiDianAmt(double tiDianAmt) {
        TiDianAmt = tiDianAmt;
    }

    public double getYuJieKuanAmt() {
        return YuJieKuanAmt;
    }

    public void setYuJieKuanAmt(double yuJieKuanAmt) {
        YuJieKuanAmt = yuJieKuanAmt;
    }

    public double getMaoliPre() {
        return MaoliPre;
    }

    public void setMaoliPre(double maoliPre) {
        MaoliPre = maoliPre;
    }

    public double getMaoliAmt() {
        return MaoliAmt;
    }

    public void setMaoliAmt(double maoliAmt) {
        MaoliAmt = maoliAmt;
    }

    public String getShowUnit() {
        return ShowUnit;
    }

    public void setShowUnit(String showUnit) {
        ShowUnit = showUnit;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getConversionUnitType() {
        return ConversionUnitType;
    }

    public void setConversionUnitType(int conversionUnitType) {
        ConversionUnitType = conversionUnitType;
    }

    public double getJinWeight() {
        return JinWeight;
    }

    public void setJinWeight(double jinWeight) {
        JinWeight = jinWeight;
    }
}
