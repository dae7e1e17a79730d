package com.bravoro.erp.workspace.purchasing.order.model;

import com.bravoro.erp.workspace.purchasing.product.info.model.SelectionProductResponse;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

@DatabaseTable(tableName = "po_product")
public class PoProduct implements Serializable{
    private static final long serialVersionUID = -59960571196614779L;

    /**
     * Public column names for queries on po_product.
     */
    public static final String PO_SYS_NO = "po_sys_no";

    public static final String PRODUCT_SYS_NO = "product_sys_no";

    public static final String PRODUCT_NAME = "product_name";

    /**
     * Assigned by the database on insert, so a new object holds 0 until it is saved; it has no
     * JSON key.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = PO_SYS_NO)
    private int poSysNo;

    @SerializedName("ProductID")
    @DatabaseField(columnName = "product_id")
    private String productID;

    /**
     * PoProductListLogic collects these numbers to list the products already on the current order.
     */
    @SerializedName("ProductSysNo")
    @DatabaseField(columnName = PRODUCT_SYS_NO)
    private int productSysNo;

    @SerializedName("ProductName")
    @DatabaseField(columnName = PRODUCT_NAME)
    private String productName;

    @SerializedName("Price")
    @DatabaseField
    private double price;

    /**
     * Quantity is an int while salableQty is a double; PoProductListLogic adds it into a double
     * total.
     */
    @SerializedName("Quantity")
    @DatabaseField
    private int quantity;

    @SerializedName("TaxRate")
    @DatabaseField(columnName = "tax_rate")
    private double taxRate;

    @SerializedName("VendorGodSysNo")
    @DatabaseField(columnName = "vendor_god_sys_no")
    private int vendorGodSysNo;

    /**
     * Display name that goes with the numeric convertType; it fills the fourth cell of each row
     * built in PoProductListLogic. Its column is spelled convert_type_Name.
     */
    @SerializedName("ConvertTypeName")
    @DatabaseField(columnName = "convert_type_Name")
    private String convertTypeName;

    @SerializedName("ConvertType")
    @DatabaseField(columnName = "convert_type")
    private int convertType;

    /**
     * PoProductListLogic adds this into the order's total amount as it is, without multiplying by
     * quantity.
     */
    @SerializedName("OrderPrice")
    @DatabaseField(columnName = "order_price")
    private double orderPrice;

    @SerializedName("UnitCost")
    @DatabaseField(columnName = "unit_cost")
    private double unitCost;

    @SerializedName("NotUnitCost")
    @DatabaseField(columnName = "not_unit_cost")
    private double notUnitCost;

    /**
     * Nested vendor data read from JSON only; it has no column, so it is not stored.
     */
    @SerializedName("GoodsVendor")
    private SelectionProductResponse.GoodsVendorBean goodsVendor;

    /**
     * Tax rate list read from JSON only; it is not stored, so it is null after a line is read from
     * po_product.
     */
    @SerializedName("ProductTaxRate")
    private List<Double> productTaxRate;

    @SerializedName("SalableQty")
    @DatabaseField(columnName = "salable_qty")
    private double salableQty;

    @SerializedName("OrderQuantity")
    @DatabaseField(columnName = "order_quantity")
    private int orderQuantity;

    @SerializedName("VendorGodName")
    @DatabaseField(columnName = "vendor_god_name")
    private String vendorGodName;

    /**
     * Read from JSON only, without a database column.
     */
    @SerializedName("DefaultProductTaxRate")
    private double defaultProductTaxRate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPoSysNo() {
        return poSysNo;
    }

    public void setPoSysNo(int poSysNo) {
        this.poSysNo = poSysNo;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public int getProductSysNo() {
        return productSysNo;
    }

    public void setProductSysNo(int productSysNo) {
        this.productSysNo = productSysNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public int getVendorGodSysNo() {
        return vendorGodSysNo;
    }

    public void setVendorGodSysNo(int vendorGodSysNo) {
        this.vendorGodSysNo = vendorGodSysNo;
    }

    public String getConvertTypeName() {
        return convertTypeName;
    }

    public void setConvertTypeName(String convertTypeName) {
        this.convertTypeName = convertTypeName;
    }

    public int getConvertType() {
        return convertType;
    }

    public void setConvertType(int convertType) {
        this.convertType = convertType;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public double getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(double unitCost) {
        this.unitCost = unitCost;
    }

    public double getNotUnitCost() {
        return notUnitCost;
    }

    public void setNotUnitCost(double notUnitCost) {
        this.notUnitCost = notUnitCost;
    }

    public List<Double> getProductTaxRate() {
        return productTaxRate;
    }

    public void setProductTaxRate(List<Double> productTaxRate) {
        this.productTaxRate = productTaxRate;
    }

    public SelectionProductResponse.GoodsVendorBean getGoodsVendor() {
        return goodsVendor;
    }

    public void setGoodsVendor(SelectionProductResponse.GoodsVendorBean goodsVendor) {
        this.goodsVendor = goodsVendor;
    }

    public double getSalableQty() {
        return salableQty;
    }

    public void setSalableQty(double salableQty) {
        this.salableQty = salableQty;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(int orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public String getVendorGodName() {
        return vendorGodName;
    }

    public void setVendorGodName(String vendorGodName) {
        this.vendorGodName = vendorGodName;
    }

    public double getDefaultProductTaxRate() {
        return defaultProductTaxRate;
    }

    public void setDefaultProductTaxRate(double defaultProductTaxRate) {
        this.defaultProductTaxRate = defaultProductTaxRate;
    }

    /**
     * Includes goodsVendor and the tax rate list through their own toString output.
     * PoDetail.toString embeds this text for each line, so any change here also changes
     * PoDetail.getHashcode.
     */
    @Override
    public String toString() {
        return "PoProduct{" +
                "id=" + id +
                ", poSysNo=" + poSysNo +
                ", productID='" + productID + '\'' +
                ", productSysNo=" + productSysNo +
                ", productName='" + productName + '\'' +
                ", price=" + price +
                ", quantity=" + quantity +
                ", taxRate=" + taxRate +
                ", vendorGodSysNo=" + vendorGodSysNo +
                ", convertTypeName='" + convertTypeName + '\'' +
                ", convertType=" + convertType +
                ", orderPrice=" + orderPrice +
                ", unitCost=" + unitCost +
                ", notUnitCost=" + notUnitCost +
                ", goodsVendor=" + goodsVendor +
                ", productTaxRate=" + productTaxRate +
                ", salableQty=" + salableQty +
                ", orderQuantity=" + orderQuantity +
                ", vendorGodName='" + vendorGodName + '\'' +
                ", defaultProductTaxRate=" + defaultProductTaxRate +
                '}';
    }
}
