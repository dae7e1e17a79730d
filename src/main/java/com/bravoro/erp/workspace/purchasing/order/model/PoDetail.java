/*
 * Holds one purchase order's header and its product lines. Gson fills it from JSON through the
 * @SerializedName keys, and ORMLite stores it as a po_detail row through the @DatabaseField
 * columns, with sysNo as the primary key. The two mappings differ: poID and poProducts have no
 * column and are not stored with the row. userID and generateTime have no @SerializedName, so Gson
 * can fill them only under their field names. getHashcode derives a fingerprint from toString,
 * which covers every field and the product list.
 */
package com.bravoro.erp.workspace.purchasing.order.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

/**
 * PO详情
 */

@DatabaseTable(tableName = "po_detail")
public class PoDetail implements Serializable {
    /**
     * Fixed version number for Java serialization; changing it stops previously serialized
     * instances from being read back.
     */
    private static final long serialVersionUID = -8491943796036871658L;
    /**
     * Public column names usable in queries; the other columns are named by literals on their
     * fields, and note and memo take ORMLite's default, the field name.
     */
    public static final String SYS_NO = "sys_no";
    public static final String USER_ID = "user_id";
    public static final String VENDOR_NAME = "vendor_name";
    public static final String VENDOR_SYS_NO = "vendor_sys_no";
    public static final String TOTAL_AMT = "total_amt";
    public static final String GENERATE_TIME = "generate_time";
    public static final String STATUS = "status";

    @DatabaseField(columnName = USER_ID)
    private String userID;

    @SerializedName("Status")
    @DatabaseField(columnName = STATUS)
    private int status;

    /**
     * ORMLite identifies the row by this value, so two orders with the same sysNo map to one
     * po_detail row.
     */
    @SerializedName("SysNo")
    @DatabaseField(columnName = SYS_NO, id = true)
    private int sysNo;

    /**
     * Held as an int here, whereas PoListItem reads the same TotalQty key as a double.
     */
    @SerializedName("TotalQty")
    @DatabaseField(columnName = "total_qty")
    private int totalQty;

    @SerializedName("TotalAmt")
    @DatabaseField(columnName = TOTAL_AMT)
    private double totalAmt;

    /**
     * Not a database column, so it is null when a PoDetail is read back from po_detail.
     */
    @SerializedName("POID")
    private String poID;

    @SerializedName("VendorName")
    @DatabaseField(columnName = VENDOR_NAME)
    private String vendorName;

    @SerializedName("VendorSysNo")
    @DatabaseField(columnName = VENDOR_SYS_NO)
    private int vendorSysNo;

    /**
     * Stored as an int flag rather than a boolean.
     */
    @SerializedName("IsSupplies")
    @DatabaseField(columnName = "is_supplies")
    private int isSupplies;

    @SerializedName("StockSysNo")
    @DatabaseField(columnName = "stock_sys_no")
    private int stockSysNo;

    @SerializedName("StockFullName")
    @DatabaseField(columnName = "stock_full_name")
    private String stockFullName;

    /**
     * No columnName is given, so ORMLite names the column after the field; memo below works the
     * same way.
     */
    @SerializedName("Note")
    @DatabaseField
    private String note;

    @SerializedName("Memo")
    @DatabaseField
    private String memo;

    @SerializedName("UserSysNo")
    @DatabaseField(columnName = "user_sys_no")
    private int userSysNo;

    @SerializedName("UserName")
    @DatabaseField(columnName = "user_name")
    private String userName;

    @SerializedName("DepartmentName")
    @DatabaseField(columnName = "department_name")
    private String departmentName;

    /**
     * Product lines are not a column of this table; PoProduct rows live in po_product with their
     * own po_sys_no. ORMLite does not fill this list when loading a PoDetail.
     */
    @SerializedName("Items")
    private List<PoProduct> poProducts;

    @DatabaseField(columnName = GENERATE_TIME)
    private String generateTime;

    public int getSysNo() {
        return sysNo;
    }

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public double getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(double totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getPoID() {
        return poID;
    }

    public void setPoID(String poID) {
        this.poID = poID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public int getVendorSysNo() {
        return vendorSysNo;
    }

    public void setVendorSysNo(int vendorSysNo) {
        this.vendorSysNo = vendorSysNo;
    }

    public int getIsSupplies() {
        return isSupplies;
    }

    public void setIsSupplies(int isSupplies) {
        this.isSupplies = isSupplies;
    }

    public int getStockSysNo() {
        return stockSysNo;
    }

    public void setStockSysNo(int stockSysNo) {
        this.stockSysNo = stockSysNo;
    }

    public String getStockFullName() {
        return stockFullName;
    }

    public void setStockFullName(String stockFullName) {
        this.stockFullName = stockFullName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getUserSysNo() {
        return userSysNo;
    }

    public void setUserSysNo(int userSysNo) {
        this.userSysNo = userSysNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public List<PoProduct> getPoProducts() {
        return poProducts;
    }

    public void setPoProducts(List<PoProduct> poProducts) {
        this.poProducts = poProducts;
    }

    public String getGenerateTime() {
        return generateTime;
    }

    public void setGenerateTime(String generateTime) {
        this.generateTime = generateTime;
    }

    /**
     * Fingerprint of the full state built from the toString text. Any field change, including one
     * in a product line's toString, changes it, and two instances with equal text give equal
     * values whatever their identity. It does not override hashCode.
     */
    public int getHashcode(){
        return this.toString().hashCode();
    }

    /**
     * Prints every field, including poProducts through PoProduct.toString; getHashcode depends on
     * this exact text, so editing this method changes those values.
     */
    @Override
    public String toString() {
        return "PoDetail{" +
                "sysNo=" + sysNo +
                ", userID='" + userID + '\'' +
                ", totalQty=" + totalQty +
                ", totalAmt=" + totalAmt +
                ", poID='" + poID + '\'' +
                ", status=" + status +
                ", vendorName='" + vendorName + '\'' +
                ", vendorSysNo=" + vendorSysNo +
                ", isSupplies=" + isSupplies +
                ", stockSysNo=" + stockSysNo +
                ", stockFullName='" + stockFullName + '\'' +
                ", note='" + note + '\'' +
                ", memo='" + memo + '\'' +
                ", userSysNo=" + userSysNo +
                ", userName='" + userName + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", poProducts=" + poProducts +
                ", generateTime='" + generateTime + '\'' +
                '}';
    }
}
