/*
 * Holds an ERP user's account profile as a plain serializable bean: branch, department, contact
 * details, access flag, status and ids. Each value is a private field exposed by an unchecked
 * getter and setter, and toString lists every field.
 */
package com.bravoro.erp.workspace.app.model;

import java.io.Serializable;

public class ERPUserInfo implements Serializable {
    /**
     * The fixed serialVersionUID keeps stored objects readable while fields change only in ways
     * that default serialization tolerates.
     */
    private static final long serialVersionUID = 1155454421468250430L;
    /**
     Branch B2|O2O|
     DeptSysNo B2部门ID
     Email 邮箱
     Flag 当前账号是否可以进入ERP ： 1：验证通过 , 0：验证失败
     MobilePhone 手机号码
     Phone 座机号
     Status 用户状态
     SysNo 用户SysNo（business）
     UserID 员工ID
     UserName 姓名
     DepartmentName 部门名称
     DeptID 部门ID
     WebTypeSysNo 业务体系ID
     */
    private String Branch;
    /**
     * Unset int fields read as 0 and unset String fields as null.
     */
    private int DeptSysNo;
    private String Email;
    /**
     * Flag is a raw int; setFlag stores any value, and nothing here checks it against 1 or 0.
     */
    private int Flag;
    private String MobilePhone;
    private String Phone;
    private int Status;
    private int SysNo;
    private String UserID;
    private String UserName;
    private String DepartmentName;
    private int DeptID;
    /**
     * WebTypeSysNo is a String here, whereas DriverUserInfo stores its WebTypeSysNo as an int, so
     * comparing the two needs a conversion.
     */
    private String WebTypeSysNo;

    public String getBranch() {return Branch;}
    public void setBranch(String branch) {Branch = branch;}
    public int getDeptSysNo() {return DeptSysNo;}
    public void setDeptSysNo(int deptSysNo) {DeptSysNo = deptSysNo;}
    public String getEmail() {return Email;}
    public void setEmail(String email) {Email = email;}
    public int getFlag() {return Flag;}
    public void setFlag(int flag) {Flag = flag;}
    public String getMobilePhone() {return MobilePhone;}
    public void setMobilePhone(String mobilePhone) {MobilePhone = mobilePhone;}
    public String getPhone() {return Phone;}
    public void setPhone(String phone) {Phone = phone;}
    public int getStatus() {return Status;}
    public void setStatus(int status) {Status = status;}
    public int getSysNo() {return SysNo;}
    public void setSysNo(int sysNo) {SysNo = sysNo;}
    public String getUserID() {return UserID;}
    public void setUserID(String userID) {UserID = userID;}
    public String getUserName() {return UserName;}
    public void setUserName(String userName) {UserName = userName;}
    public String getDepartmentName() {return DepartmentName;}
    public void setDepartmentName(String departmentName) {DepartmentName = departmentName;}
    public int getDeptID() {return DeptID;}
    public void setDeptID(int deptID) {DeptID = deptID;}
    public String getWebTypeSysNo() {return WebTypeSysNo;}
    public void setWebTypeSysNo(String webTypeSysNo) {WebTypeSysNo = webTypeSysNo;}
    /**
     * Strings are single-quoted and ints bare, so a fresh object prints Branch='null', DeptSysNo=0
     * and so on.
     */
    @Override
    public String toString() {
	return "ERPUserInfo{" +
		"Branch='" + Branch + '\'' +
		", DeptSysNo=" + DeptSysNo +
		", Email='" + Email + '\'' +
		", Flag=" + Flag +
		", MobilePhone='" + MobilePhone + '\'' +
		", Phone='" + Phone + '\'' +
		", Status=" + Status +
		", SysNo=" + SysNo +
		", UserID='" + UserID + '\'' +
		", UserName='" + UserName + '\'' +
		", DepartmentName='" + DepartmentName + '\'' +
		", DeptID=" + DeptID +
		", WebTypeSysNo='" + WebTypeSysNo + '\'' +
		'}';
    }
}
