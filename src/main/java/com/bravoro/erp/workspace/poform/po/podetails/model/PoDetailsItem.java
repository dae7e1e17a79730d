/*
 * Describes one product line of a purchase order: product identity, unit conversion and box count,
 * ordered quantity, tax rate, unit costs with and without tax, their amounts, and a unit label.
 * Extending LitePal's DataSupport lets the LitePal ORM store each instance as a row in the app's
 * local SQLite database, with these private fields as columns. equals and toString cover every
 * field declared here, so whole lines can be compared or logged. PurchaseDetail in the response
 * package builds its own equality on this toString.
 */
package com.bravoro.erp.workspace.poform.po.podetails.model;

import org.litepal.crud.DataSupport;

public class PoDetailsItem extends DataSupport {

    private int ProductSysNo;
    private String ProductID;
    private String ProductName;
    private int ConversionUnitType;
    private int BoxQty;
    /**
     * There are two quantity fields, this double and the int OrderQuantity. They are stored and
     * compared independently, and nothing here keeps them in step.
     */
    private double OrderQty;
    private double TaxRate;
    private double UnitCost;
    private double NoTaxUnitCost;
    /**
     * The amount fields are plain stored values, and no method here derives them from quantity,
     * cost or tax rate. A caller that changes a quantity or cost has to update these too for them
     * to match.
     */
    private double UnitCostAmt;
    private double NoTaxUnitCostAmt;

    private String ShowUnit;
    private int OrderQuantity;

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int productSysNo) {
        ProductSysNo = productSysNo;
    }

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public int getConversionUnitType() {
        return ConversionUnitType;
    }

    public void setConversionUnitType(int conversionUnitType) {
        ConversionUnitType = conversionUnitType;
    }

    public int getBoxQty() {
        return BoxQty;
    }

    public void setBoxQty(int boxQty) {
        BoxQty = boxQty;
    }

    public double getOrderQty() {
        return OrderQty;
    }

    public void setOrderQty(double orderQty) {
        OrderQty = orderQty;
    }

    public double getTaxRate() {
        return TaxRate;
    }

    public void setTaxRate(double taxRate) {
        TaxRate = taxRate;
    }

    public double getUnitCost() {
        return UnitCost;
    }

    public void setUnitCost(double unitCost) {
        UnitCost = unitCost;
    }

    public double getNoTaxUnitCost() {
        return NoTaxUnitCost;
    }

    public void setNoTaxUnitCost(double noTaxUnitCost) {
        NoTaxUnitCost = noTaxUnitCost;
    }

    public double getUnitCostAmt() {
        return UnitCostAmt;
    }

    public void setUnitCostAmt(double unitCostAmt) {
        UnitCostAmt = unitCostAmt;
    }

    public double getNoTaxUnitCostAmt() {
        return NoTaxUnitCostAmt;
    }

    public void setNoTaxUnitCostAmt(double noTaxUnitCostAmt) {
        NoTaxUnitCostAmt = noTaxUnitCostAmt;
    }

    public String getShowUnit() {
        return ShowUnit;
    }

    public void setShowUnit(String showUnit) {
        ShowUnit = showUnit;
    }

    public int getOrderQuantity() {
        return OrderQuantity;
    }

    public void setOrderQuantity(int orderQuantity) {
        OrderQuantity = orderQuantity;
    }

    /**
     * Compares field by field and returns on the first mismatch. Inherited DataSupport state is
     * never consulted, so a saved row and an unsaved copy with the same values are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PoDetailsItem that = (PoDetailsItem) o;

        if (ProductSysNo != that.ProductSysNo) return false;
        if (ConversionUnitType != that.ConversionUnitType) return false;
        if (BoxQty != that.BoxQty) return false;
        // Double.compare, unlike ==, makes NaN equal to NaN and keeps 0.0 and -0.0 apart, so a
        // cost of -0.0 is not equal to a cost of 0.0.
        if (Double.compare(that.OrderQty, OrderQty) != 0) return false;
        if (Double.compare(that.TaxRate, TaxRate) != 0) return false;
        if (Double.compare(that.UnitCost, UnitCost) != 0) return false;
        if (Double.compare(that.NoTaxUnitCost, NoTaxUnitCost) != 0) return false;
        if (Double.compare(that.UnitCostAmt, UnitCostAmt) != 0) return false;
        if (Double.compare(that.NoTaxUnitCostAmt, NoTaxUnitCostAmt) != 0) return false;
        if (OrderQuantity != that.OrderQuantity) return false;
        // Strings are compared null-safely: two null IDs match, but a null ID and a non-null ID do
        // not.
        if (ProductID != null ? !ProductID.equals(that.ProductID) : that.ProductID != null)
            return false;
        if (ProductName != null ? !ProductName.equals(that.ProductName) : that.ProductName != null)
            return false;
        return ShowUnit != null ? ShowUnit.equals(that.ShowUnit) : that.ShowUnit == null;

    }

    /**
     * Lists every field in declaration order. PurchaseDetail.toString embeds this text for each
     * item, so changing the format changes how purchase details compare.
     */
    @Override
    public String toString() {
        return "PoDetailsItem{" +
                "ProductSysNo=" + ProductSysNo +
                ", ProductID='" + ProductID + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", ConversionUnitType=" + ConversionUnitType +
                ", BoxQty=" + BoxQty +
                ", OrderQty=" + OrderQty +
                ", TaxRate=" + TaxRate +
                ", UnitCost=" + UnitCost +
                ", NoTaxUnitCost=" + NoTaxUnitCost +
                ", UnitCostAmt=" + UnitCostAmt +
                ", NoTaxUnitCostAmt=" + NoTaxUnitCostAmt +
                ", ShowUnit='" + ShowUnit + '\'' +
                ", OrderQuantity=" + OrderQuantity +
                '}';
    }
}
