/*
 * Holds one store's details, exposed through getters only. It covers the owning customer, the
 * department and salesman, contact numbers, the coded attributes, the address parts and an image
 * path. The coded attributes and the address parts are Strings so the same class can carry either
 * ids or display names, depending on which ShowType was requested.
 */
package com.bravoro.erp.workspace.storemanagement.model;

/**
 * One store's details. With ShowType 1 the code fields (IsValid, StoreType, Province, ...) hold
 * ids; with ShowType 2 they hold display names, except IsValid, which is always an id.
 */
public class StoreDetails {
    private String CustomerID;
    private String CustomerName;
    private String CustomerSysNo;
    private String DepartmentName;
    /**
     * Department and salesman numbers are ints, unlike CustomerSysNo, which is kept as a String.
     */
    private int DeptSysNo;
    private String UserName;
    private String MobilePhone;
    private int SalesMan;
    private String Name;
    private String Contact;
    private String CellPhone;
    private String Phone;
    /**
     * Kept as a String even though it holds an id under both ShowTypes, so compare it as text or
     * parse it first.
     */
    private String IsValid;
    /**
     * These attribute fields switch meaning with ShowType. A BossAge of 2 is an id under ShowType
     * 1, while under ShowType 2 the field holds the label text itself.
     */
    private String BossAge;
    private String StoreType;
    private String SKUNumber;
    private String BusinessArea;
    private String StoreGrade;
    /**
     * Province, City and District follow the same ShowType rule as the attribute fields above.
     */
    private String Province;
    private String City;
    private String District;
    private String Address;
    private String ImgPath;

    public String getCustomerID() {
        return CustomerID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getCustomerSysNo() {
        return CustomerSysNo;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public int getDeptSysNo() {
        return DeptSysNo;
    }

    public String getUserName() {
        return UserName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public int getSalesMan() {
        return SalesMan;
    }

    public String getName() {
        return Name;
    }

    public String getContact() {
        return Contact;
    }

    public String getCellPhone() {
        return CellPhone;
    }

    public String getPhone() {
        return Phone;
    }

    public String getIsValid() {
        return IsValid;
    }

    public String getBossAge() {
        return BossAge;
    }

    public String getStoreType() {
        return StoreType;
    }

    public String getSKUNumber() {
        return SKUNumber;
    }

    public String getBusinessArea() {
        return BusinessArea;
    }

    public String getStoreGrade() {
        return StoreGrade;
    }

    public String getProvince() {
        return Province;
    }

    public String getCity() {
        return City;
    }

    public String getDistrict() {
        return District;
    }

    public String getAddress() {
        return Address;
    }

    public String getImgPath() {
        return ImgPath;
    }
}
