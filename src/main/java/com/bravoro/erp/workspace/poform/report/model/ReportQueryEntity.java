/*
 * Mutable holder for the report filters: time, vendor and warehouse system numbers, type, product
 * ID and product name. All are kept as strings, so an unset filter stays null and PoReportLogic
 * can put its defaults in place.
 */
package com.bravoro.erp.workspace.poform.report.model;

public class ReportQueryEntity {

    /**
     * Sent unchanged as the Time parameter; a null or empty value is sent as empty text.
     */
    private String Time;
    private String VendorSysNo;
    private String warehouseSysNo;
    private String type;
    private String productID;
    private String productName;

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getVendorSysNo() {
        return VendorSysNo;
    }

    public void setVendorSysNo(String vendorSysNo) {
        VendorSysNo = vendorSysNo;
    }

    public String getWarehouseSysNo() {
        return warehouseSysNo;
    }

    public void setWarehouseSysNo(String warehouseSysNo) {
        this.warehouseSysNo = warehouseSysNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Lists every field by name with its value in single quotes, and a null field appears as
     * 'null', for example Time='null'.
     */
    @Override
    public String toString() {
        return "ReportQueryEntity{" +
                "Time='" + Time + '\'' +
                ", VendorSysNo='" + VendorSysNo + '\'' +
                ", warehouseSysNo='" + warehouseSysNo + '\'' +
                ", type='" + type + '\'' +
                ", productID='" + productID + '\'' +
                ", productName='" + productName + '\'' +
                '}';
    }
}
