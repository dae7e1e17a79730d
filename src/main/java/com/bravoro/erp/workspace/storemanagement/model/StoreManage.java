/*
 * Plain holder for one store record: identity numbers, name, contact, phone, address, integer
 * codes for type, grade, business area, status and check flag, an image path and a distance. Each
 * field is read and written only through its getter and setter pair, with no checks or derived
 * values, so an int field starts at 0, a String at null and Distance at 0.0.
 */
package com.bravoro.erp.workspace.storemanagement.model;

public class  StoreManage  {

    private int SysNo;
    private int CustomerSysNo;
    private String Name;
    private String Contact;
    private String CellPhone;
    private String Address;
    /**
     * StoreType and StoreStatus hold raw ids; StoreType.getTypeFromId and
     * StoreStatus.getStatusFromId map them to constants. Because these fields share the enums'
     * names, a bare StoreType or StoreStatus in an expression inside this class resolves to the
     * int field, so the enums must be written with their package-qualified name here.
     */
    private int StoreType;
    private int StoreGrade;
    private int BusinessArea;
    private int StoreStatus;
    private String ImgPath;
    private int IsCheck;

    /**
     * Nothing in this class computes this value; it is 0.0 until setDistance is called.
     */
    private double Distance;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int getCustomerSysNo() {
        return CustomerSysNo;
    }

    public void setCustomerSysNo(int customerSysNo) {
        CustomerSysNo = customerSysNo;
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

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getStoreStatus() {
        return StoreStatus;
    }

    public void setStoreStatus(int storeStatus) {
        StoreStatus = storeStatus;
    }

    public int getStoreType() {
        return StoreType;
    }

    public void setStoreType(int storeType) {
        StoreType = storeType;
    }

    public int getBusinessArea() {
        return BusinessArea;
    }

    public void setBusinessArea(int businessArea) {
        BusinessArea = businessArea;
    }

    public int getStoreGrade() {
        return StoreGrade;
    }

    public void setStoreGrade(int storeGrade) {
        StoreGrade = storeGrade;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        ImgPath = imgPath;
    }


    public int getIsCheck() {
        return IsCheck;
    }

    public void setIsCheck(int isCheck) {
        IsCheck = isCheck;
    }

    public double getDistance() {
        return Distance;
    }

    public void setDistance(double distance) {
        Distance = distance;
    }
}
