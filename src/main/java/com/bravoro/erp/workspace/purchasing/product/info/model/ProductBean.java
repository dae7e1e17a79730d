/*
 * Holds one product's values, such as price, quantities, costs and vendor name, as plain fields
 * with getters and setters, and prints them all through toString. Every field except ConvertType
 * is a String, so numeric amounts arrive and leave as text, and nothing here parses or checks
 * them.
 */
package com.bravoro.erp.workspace.purchasing.product.info.model;

public class ProductBean {

    @Override
    public String toString() {
        // Output begins with 'ProductBean{' followed by two spaces, lists ProductSysNo and
        // ProductRate first rather than in field order, and wraps each String in single quotes;
        // ConvertType is an int and appears unquoted. A null String prints as quoted 'null', so an
        // unset bean shows ConvertType=0, ConvertTypeName='null', Price='null' and so on.
        return "ProductBean{" +
                "  ProductSysNo='" + ProductSysNo + '\'' +
                ", ProductRate='" + ProductRate + '\'' +
                ", ConvertType=" + ConvertType +
                ", ConvertTypeName='" + ConvertTypeName + '\'' +
                ", Price='" + Price + '\'' +
                ", SalableQty='" + SalableQty + '\'' +
                ", OrderQuantity='" + OrderQuantity + '\'' +
                ", Quantity='" + Quantity + '\'' +
                ", TotalAmt='" + TotalAmt + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", UnitCost='" + UnitCost + '\'' +
                ", NotUnitCost='" + NotUnitCost + '\'' +
                ", VendorName='" + VendorName + '\'' +
                '}';
    }

    /**
     * A primitive int, so it is 0 until set, whereas the String fields start as null.
     */
    private int ConvertType;
    /**
     * Set independently of ConvertType; nothing in this class keeps the two in step.
     */
    private String ConvertTypeName;
    /**
     * No arithmetic links Price, Quantity and TotalAmt here; each one is set on its own.
     */
    private String Price;
    private String SalableQty;
    private String OrderQuantity;
    private String Quantity;
    private String TotalAmt;
    private String ProductName;
    private String UnitCost;
    private String NotUnitCost;
    private String VendorName;
    private String ProductRate;
    private String ProductSysNo;

    public int getConvertType() {
        return ConvertType;
    }

    public void setConvertType(int ConvertType) {
        this.ConvertType = ConvertType;
    }

    public String getConvertTypeName() {
        return ConvertTypeName;
    }

    public void setConvertTypeName(String ConvertTypeName) {
        this.ConvertTypeName = ConvertTypeName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getSalableQty() {
        return SalableQty;
    }

    public void setSalableQty(String SalableQty) {
        this.SalableQty = SalableQty;
    }

    public String getOrderQuantity() {
        return OrderQuantity;
    }

    public void setOrderQuantity(String OrderQuantity) {
        this.OrderQuantity = OrderQuantity;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String Quantity) {
        this.Quantity = Quantity;
    }

    public String getTotalAmt() {
        return TotalAmt;
    }

    public void setTotalAmt(String TotalAmt) {
        this.TotalAmt = TotalAmt;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getUnitCost() {
        return UnitCost;
    }

    public void setUnitCost(String UnitCost) {
        this.UnitCost = UnitCost;
    }

    public String getNotUnitCost() {
        return NotUnitCost;
    }

    public void setNotUnitCost(String NotUnitCost) {
        this.NotUnitCost = NotUnitCost;
    }

    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String VendorName) {
        this.VendorName = VendorName;
    }

    public String getProductRate() {
        return ProductRate;
    }

    public void setProductRate(String ProductRate) {
        this.ProductRate = ProductRate;
    }

    public String getProductSysNo() {
        return ProductSysNo;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment targets the field
     * without needing this.
     */
    public void setProductSysNo(String productSysNo) {
        ProductSysNo = productSysNo;
    }
}
