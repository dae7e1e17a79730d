/*
 * One row of the purchase order list. Gson fills it from JSON, and getTextList turns it into the
 * cell strings the linkage table reads through IRowItemData. The status code drives two things:
 * PoStatus maps it to a display name, and for the LOCAL status the creator column shows the
 * logged-in user from MemoryData while the auditor column is blank.
 */
package com.bravoro.erp.workspace.purchasing.order.model;

import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.linkagetable.model.IRowItemData;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 采购单据列表单条数据实体类
 */
@DatabaseTable(tableName = "po_order")
public class PoListItem implements Serializable, IRowItemData {
    private static final long serialVersionUID = -1162304582932456743L;

    @SerializedName("SysNo")
    private int sysNo;

    @SerializedName("POID")
    private String poID;

    @SerializedName("Status")
    private int status;

    @SerializedName("TotalAmt")
    private double totalAmt;

    /**
     * A double here, while PoDetail reads the same key as an int.
     */
    @SerializedName("TotalQty")
    private double totalQty;

    @SerializedName("VendorName")
    private String vendorName;

    /**
     * Kept and printed by toString but not used in getTextList.
     */
    @SerializedName("SupplierName")
    private String supplierName;

    @SerializedName("CreateTime")
    private String createTime;

    @SerializedName("AuditTime")
    private String auditTime;

    @SerializedName("InTime")
    private String inTime;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("AuditUser")
    private String auditUser;

    @SerializedName("DepartmentName")
    private String departmentName;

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

    public double getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(double totalAmt) {
        this.totalAmt = totalAmt;
    }

    public double getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(double totalQty) {
        this.totalQty = totalQty;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getSysNo() {
        return sysNo;
    }

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    /**
     * Builds eight cells in a fixed column order: PO id, status name, total amount, vendor, create
     * time, creator, audit time and auditor. Null string fields are added as null, not as empty
     * text. The amount uses Java's default double text, so 1234.5 becomes "1234.5" and 0 becomes
     * "0.0".
     */
    @Override
    public List<String> getTextList() {
        List<String> textList = new ArrayList<>();
        textList.add(poID);
        // getPresentName is called on the result directly, so getStatusFromId must return a
        // non-null PoStatus for every status value that arrives.
        PoStatus poStatus = PoStatus.getStatusFromId(status);
        textList.add(poStatus.getPresentName());
        textList.add(totalAmt+"");
        textList.add(vendorName);
        textList.add(createTime);
        textList.add(getTableCreateName());
        textList.add(auditTime);
        textList.add(getTableAuditName());
        return textList;
    }

    public String getTableCreateName(){
        // For the LOCAL status the creator is read from MemoryData's ERP user at call time, so it
        // follows whoever is logged in; any other status shows the userName from JSON.
        return status == PoStatus.LOCAL.getID() ? MemoryData.getErpUserInfo().getUserName() : userName;
    }

    public String getTableAuditName(){
        // LOCAL orders show an empty auditor; every other status shows auditUser, which may be
        // null.
        return status == PoStatus.LOCAL.getID() ? "" : auditUser;
    }

    @Override
    public String toString() {
        return "PoListItem{" +
                "sysNo=" + sysNo +
                ", poID='" + poID + '\'' +
                ", status=" + status +
                ", totalAmt=" + totalAmt +
                ", totalQty=" + totalQty +
                ", vendorName='" + vendorName + '\'' +
                ", supplierName='" + supplierName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", auditTime='" + auditTime + '\'' +
                ", inTime='" + inTime + '\'' +
                ", userName='" + userName + '\'' +
                ", auditUser='" + auditUser + '\'' +
                ", departmentName='" + departmentName + '\'' +
                '}';
    }
}
