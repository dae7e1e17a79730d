/*
 * Holds one driver's profile as a plain serializable bean: employee, status, business line, site,
 * delivery company and car details. Each value sits in a private field behind a getter and setter
 * pair that does no checks or conversion. Objects are filled through the setters or by
 * deserialization and read back field by field, and toString prints every field for inspection.
 */
package com.bravoro.erp.workspace.app.model;

import java.io.Serializable;

public class DriverUserInfo implements Serializable{
    /**
     * The fixed serialVersionUID keeps stored objects readable across changes that default
     * serialization tolerates; renaming a field still drops its stored value on read, and changing
     * a field's type makes old data fail to load.
     */
    private static final long serialVersionUID = -8723144566818655969L;
    /**
     SysNo 员工表SysNo
     UserNAME 姓名
     CellPhone 用户手机号码
     ADDRESS 用户地址
     Status 用户状态 ： 0 已满（就是不能加车），1 可用（已加车）
     StatusName 状态名称
     DeliverGoodsStatus 送货描述 ： 0 未送货（就是不能加车），1 运输中（已加车）
     DeliverGoodsStatusName 送货描述名称
     WebTypeSysNo 业务体系ID
     WebTypeName 业务体系名称
     WebSiteSysNo 站点ID
     WebSiteName 站点名称
     DeliverCompanySysNo 配送公司ID
     DeliverCompanyName 配送公司名称
     UserID 员工ID
     CardID 身份证号
     DriverName 司机姓名
     DeliverCellPhone 配送表手机号码
     CarSysNo 司机车辆ID
     CarID 车牌号码
     CarBulk 车载体积
     CarCapacity 车载容量
     */
    private int SysNo;
    /**
     * Unset int and double fields read as 0 and 0.0 and unset String fields as null, so an unset
     * number cannot be told apart from a real zero.
     */
    private String UserNAME;
    private String CellPhone;
    private String ADDRESS;
    /**
     * Kept as a raw int; setStatus stores any value, so codes other than 0 and 1 pass through
     * unchanged, and StatusName is a separate field that is never derived from it.
     */
    private int Status;
    private String StatusName;
    /**
     * Also a raw int with a separately stored name; nothing here keeps the code and its name in
     * step.
     */
    private int DeliverGoodsStatus;
    private String DeliverGoodsStatusName;
    private int WebTypeSysNo;
    private String WebTypeName;
    private int WebSiteSysNo;
    private String WebSiteName;
    private int DeliverCompanySysNo;
    private String DeliverCompanyName;
    private String UserID;
    private String CardID;
    private String DriverName;
    private String DeliverCellPhone;
    private int CarSysNo;
    private String CarID;
    /**
     * Car volume and load are doubles, and this class fixes no unit for either.
     */
    private double CarBulk;
    private double CarCapacity;

    /**
     * The accessors read and write the fields directly; setter names lowercase the first letter,
     * while the fields keep their capitalised names.
     */
    public int getSysNo() {return SysNo;}
    public void setSysNo(int sysNo) {SysNo = sysNo;}
    public String getUserNAME() {return UserNAME;}
    public void setUserNAME(String userNAME) {UserNAME = userNAME;}
    public String getCellPhone() {return CellPhone;}
    public void setCellPhone(String cellPhone) {CellPhone = cellPhone;}
    public String getADDRESS() {return ADDRESS;}
    public void setADDRESS(String ADDRESS) {this.ADDRESS = ADDRESS;}
    public int getStatus() {return Status;}
    public void setStatus(int status) {Status = status;}
    public String getStatusName() {return StatusName;}
    public void setStatusName(String statusName) {StatusName = statusName;}
    public int getDeliverGoodsStatus() {return DeliverGoodsStatus;}
    public void setDeliverGoodsStatus(int deliverGoodsStatus) {DeliverGoodsStatus = deliverGoodsStatus;}
    public String getDeliverGoodsStatusName() {return DeliverGoodsStatusName;}
    public void setDeliverGoodsStatusName(String deliverGoodsStatusName) {DeliverGoodsStatusName = deliverGoodsStatusName;}
    public int getWebTypeSysNo() {return WebTypeSysNo;}
    public void setWebTypeSysNo(int webTypeSysNo) {WebTypeSysNo = webTypeSysNo;}
    public String getWebTypeName() {return WebTypeName;}
    public void setWebTypeName(String webTypeName) {WebTypeName = webTypeName;}
    public int getWebSiteSysNo() {return WebSiteSysNo;}
    public void setWebSiteSysNo(int webSiteSysNo) {WebSiteSysNo = webSiteSysNo;}
    public String getWebSiteName() {return WebSiteName;}
    public void setWebSiteName(String webSiteName) {WebSiteName = webSiteName;}
    public int getDeliverCompanySysNo() {return DeliverCompanySysNo;}
    public void setDeliverCompanySysNo(int deliverCompanySysNo) {DeliverCompanySysNo = deliverCompanySysNo;}
    public String getDeliverCompanyName() {return DeliverCompanyName;}
    public void setDeliverCompanyName(String deliverCompanyName) {DeliverCompanyName = deliverCompanyName;}
    public String getUserID() {return UserID;}
    public void setUserID(String userID) {UserID = userID;}
    public String getCardID() {return CardID;}
    public void setCardID(String cardID) {CardID = cardID;}
    public String getDriverName() {return DriverName;}
    public void setDriverName(String driverName) {DriverName = driverName;}
    public String getDeliverCellPhone() {return DeliverCellPhone;}
    public void setDeliverCellPhone(String deliverCellPhone) {DeliverCellPhone = deliverCellPhone;}
    public int getCarSysNo() {return CarSysNo;}
    public void setCarSysNo(int carSysNo) {CarSysNo = carSysNo;}
    public String getCarID() {return CarID;}
    public void setCarID(String carID) {CarID = carID;}
    public double getCarBulk() {return CarBulk;}
    public void setCarBulk(double carBulk) {CarBulk = carBulk;}
    public double getCarCapacity() {return CarCapacity;}
    public void setCarCapacity(double carCapacity) {CarCapacity = carCapacity;}
    /**
     * Strings are printed inside single quotes and numbers bare, so a fresh object prints SysNo=0,
     * UserNAME='null', and so on up to CarBulk=0.0, CarCapacity=0.0. A new field must be added
     * here by hand.
     */
    @Override
    public String toString() {
	return "DriverUserInfo{" +
		"SysNo=" + SysNo +
		", UserNAME='" + UserNAME + '\'' +
		", CellPhone='" + CellPhone + '\'' +
		", ADDRESS='" + ADDRESS + '\'' +
		", Status=" + Status +
		", StatusName='" + StatusName + '\'' +
		", DeliverGoodsStatus=" + DeliverGoodsStatus +
		", DeliverGoodsStatusName='" + DeliverGoodsStatusName + '\'' +
		", WebTypeSysNo=" + WebTypeSysNo +
		", WebTypeName='" + WebTypeName + '\'' +
		", WebSiteSysNo=" + WebSiteSysNo +
		", WebSiteName='" + WebSiteName + '\'' +
		", DeliverCompanySysNo=" + DeliverCompanySysNo +
		", DeliverCompanyName='" + DeliverCompanyName + '\'' +
		", UserID='" + UserID + '\'' +
		", CardID='" + CardID + '\'' +
		", DriverName='" + DriverName + '\'' +
		", DeliverCellPhone='" + DeliverCellPhone + '\'' +
		", CarSysNo=" + CarSysNo +
		", CarID='" + CarID + '\'' +
		", CarBulk=" + CarBulk +
		", CarCapacity=" + CarCapacity +
		'}';
    }
}
