/*
 * Plain mutable bean with one getter and setter per field and no logic. Six int fields hold
 * numeric selections and four String fields hold text, so every value a caller needs must be set
 * explicitly before the object is sent.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.model;

/**
 * Filter of the visit lists, sent as JSON in the Query parameter.
 */
public class VisitEntity {
    /**
     * Unset int fields stay 0 and unset String fields stay null, so a new instance carries 0 for
     * all six numbers.
     */
    private int AreaSysNo;
    private int SalesMan;
    /**
     * Source, Interval and CustomerStatus each take an int, matching the int key type held by
     * SourceTag, CircleTag and StatusTag.
     */
    private int Source;
    private int Interval;
    private int CustomerStatus;
    /**
     * IsValid is held as an int, not a boolean.
     */
    private int IsValid;
    private String Name;
    private String Contact;
    private String CellPhone;
    private String Address;

    public int getAreaSysNo() {
        return AreaSysNo;
    }

    public void setAreaSysNo(int areaSysNo) {
        AreaSysNo = areaSysNo;
    }

    public int getSalesMan() {
        return SalesMan;
    }

    public void setSalesMan(int salesMan) {
        SalesMan = salesMan;
    }

    public int getSource() {
        return Source;
    }

    public void setSource(int source) {
        Source = source;
    }

    public int getInterval() {
        return Interval;
    }

    public void setInterval(int interval) {
        Interval = interval;
    }

    public int getCustomerStatus() {
        return CustomerStatus;
    }

    public void setCustomerStatus(int customerStatus) {
        CustomerStatus = customerStatus;
    }

    public int getIsValid() {
        return IsValid;
    }

    public void setIsValid(int isValid) {
        IsValid = isValid;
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
