/*
 * Holds the store list filter as eight independent fields, each with a plain getter and setter.
 * Nothing checks or links the values: the four int filters read 0 and the four String filters read
 * null until their setters run.
 */
package com.bravoro.erp.workspace.storemanagement.model;

/**
 * Filter of the store list, sent as JSON in the Query parameter.
 */
public class QueryEntity {
    private int AreaSysNo;
    private String CustomerStatus;
    private int IsValid;
    private int SalesMan;
    private String Name;
    private String Contact;
    private String CellPhone;
    private String Address;

    public int getAreaSysNo() {
        return AreaSysNo;
    }

    public void setAreaSysNo(int areaSysNo) {
        // The field names are capitalized, so they differ from the parameter names and the setters
        // can assign without this.
        AreaSysNo = areaSysNo;
    }

    public String getCustomerStatus() {
        return CustomerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        CustomerStatus = customerStatus;
    }

    public int getIsValid() {
        return IsValid;
    }

    public void setIsValid(int isValid) {
        // IsValid and SalesMan are ints, so an unset filter looks the same as an explicit 0.
        IsValid = isValid;
    }

    public int getSalesMan() {
        return SalesMan;
    }

    public void setSalesMan(int salesMan) {
        SalesMan = salesMan;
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
}
