/*
 * Holds the six string filters of the sales list query: vendor, warehouse, purchaser, c1, product
 * id and product name. SalesViewLogic.getSalesProductList reads every getter, sending "" for an
 * empty product id or name and "0" for any other empty value, so a field left null is sent as that
 * default.
 */
package com.bravoro.erp.workspace.poform.salesview.model;

public class QueryEntity {
    private String vendorSysNo;

    /**
     * Leaves all six fields null; every one then goes out as its default in the list query.
     */
    public QueryEntity() {
    }

    /**
     * All six parameters are Strings in this order, so swapped arguments still compile; productId
     * comes before productName.
     */
    public QueryEntity(String vendorSysNo, String wareHouseSysNo, String purchaseSysNo, String c1SysNo, String productId, String productName) {
        this.vendorSysNo = vendorSysNo;
        this.wareHouseSysNo = wareHouseSysNo;
        this.purchaseSysNo = purchaseSysNo;
        this.c1SysNo = c1SysNo;
        this.productId = productId;
        this.productName = productName;
    }

    private String wareHouseSysNo;
    private String purchaseSysNo;
    private String c1SysNo;
    private String productId;
    private String productName;

    public String getVendorSysNo() {
        return vendorSysNo;
    }

    public void setVendorSysNo(String vendorSysNo) {
        this.vendorSysNo = vendorSysNo;
    }

    public String getWareHouseSysNo() {
        return wareHouseSysNo;
    }

    public void setWareHouseSysNo(String wareHouseSysNo) {
        this.wareHouseSysNo = wareHouseSysNo;
    }

    public String getPurchaseSysNo() {
        return purchaseSysNo;
    }

    public void setPurchaseSysNo(String purchaseSysNo) {
        this.purchaseSysNo = purchaseSysNo;
    }

    public String getC1SysNo() {
        return c1SysNo;
    }

    public void setC1SysNo(String c1SysNo) {
        this.c1SysNo = c1SysNo;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Quotes every field and prints an unset one as null.
     */
    @Override
    public String toString() {
        return "QueryEntity{" +
                "vendorSysNo='" + vendorSysNo + '\'' +
                ", wareHouseSysNo='" + wareHouseSysNo + '\'' +
                ", purchaseSysNo='" + purchaseSysNo + '\'' +
                ", c1SysNo='" + c1SysNo + '\'' +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                '}';
    }
}
