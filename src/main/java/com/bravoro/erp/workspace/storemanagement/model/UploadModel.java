/*
 * Request body for creating or updating a store and its customer: ids, names, phones, address, an
 * area number, integer codes for type, grade, business area, SKU bucket, boss age, department and
 * salesman, coordinates, image bytes and several int flags. Every field also has a getter and
 * setter that do no checking or conversion. Some fields are public, so code may set them directly
 * without a setter; both routes write the same storage.
 */
package com.bravoro.erp.workspace.storemanagement.model;

public class UploadModel {

    private int SysNo;
    private String CustomerID;
    private String CustomerName;
    private String Phone;
    /**
     * setBinary stores the caller's array reference, so changing that array afterwards changes
     * what this model holds.
     */
    private byte[] Binary;

    /**
     * AreaSysNo and Address are public, as are the StoreType to BossAge group and DeptSysNo and
     * SalesMan, so callers can bypass the setters for these.
     */
    public int AreaSysNo;
    public String Address;

    private String Name;
    private String Contact;
    private String CellPhone;
    /**
     * Inside this class a bare StoreType in an expression names this int field, so the StoreType
     * enum of the same package needs its qualified name here.
     */
    public int StoreType;
    public int StoreGrade;
    public int BusinessArea;
    /**
     * Holds a StoreSkuNumber id; StoreSkuNumber.getNumberFromId converts it, treating unknown ids
     * as UNDER_20.
     */
    public int SkuNumber;
    public int BossAge;
    private int CustomerSysNo;
    private int IsCheck;

    public int DeptSysNo;
    public int SalesMan;

    /**
     * Coordinates are kept as strings, not numbers, and no parsing or range check happens here.
     */
    private String Lat; //纬度
    private String LNG; //经度

    /**
     * IsCheck2, IsValid and WithOutCheck are plain ints with no link to IsCheck or to each other
     * in this class; each defaults to 0.
     */
    private int IsCheck2;

    private int IsValid;

    private int WithOutCheck;

    public int getWithOutCheck() {
        return WithOutCheck;
    }

    public void setWithOutCheck(int withOutCheck) {
        WithOutCheck = withOutCheck;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public byte[] getBinary() {
        return Binary;
    }

    public void setBinary(byte[] binary) {
        Binary = binary;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public String getCellPhone() {
        return CellPhone;
    }

    public void setCellPhone(String cellPhone) {
        CellPhone = cellPhone;
    }

    public int getAreaSysNo() {
        return AreaSysNo;
    }

    public void setAreaSysNo(int areaSysNo) {
        AreaSysNo = areaSysNo;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getIsValid() {
        return IsValid;
    }

    public void setIsValid(int isValid) {
        IsValid = isValid;
    }

    public int getStoreType() {
        return StoreType;
    }

    public void setStoreType(int storeType) {
        StoreType = storeType;
    }

    public int getStoreGrade() {
        return StoreGrade;
    }

    public void setStoreGrade(int storeGrade) {
        StoreGrade = storeGrade;
    }

    public int getBusinessArea() {
        return BusinessArea;
    }

    public void setBusinessArea(int businessArea) {
        BusinessArea = businessArea;
    }

    public int getSkuNumber() {
        return SkuNumber;
    }

    public void setSkuNumber(int skuNumber) {
        SkuNumber = skuNumber;
    }

    public int getBossAge() {
        return BossAge;
    }

    public void setBossAge(int bossAge) {
        BossAge = bossAge;
    }

    public int getCustomerSysNo() {
        return CustomerSysNo;
    }

    public void setCustomerSysNo(int customerSysNo) {
        CustomerSysNo = customerSysNo;
    }

    public int getIsCheck() {
        return IsCheck;
    }

    public void setIsCheck(int isCheck) {
        IsCheck = isCheck;
    }

    public int getDeptSysNo() {
        return DeptSysNo;
    }

    public void setDeptSysNo(int deptSysNo) {
        DeptSysNo = deptSysNo;
    }

    public int getSalesMan() {
        return SalesMan;
    }

    public void setSalesMan(int salesMan) {
        SalesMan = salesMan;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getLNG() {
        return LNG;
    }

    public void setLNG(String LNG) {
        this.LNG = LNG;
    }

    public int getIsCheck2() {
        return IsCheck2;
    }

    public void setIsCheck2(int isCheck2) {
        IsCheck2 = isCheck2;
    }
}
