/*
 * Plain holder of five String filter values, from names and phone to ids, with no validation; it
 * does not extend BaseEvent and each value is null until set.
 */
package com.bravoro.erp.entity;

public class CtmPerformanceFilterEvent {

    private String SalesmanName;
    private String CustomerAddressName;
    private String ContactPhone;
    private String CustomerId;
    private String DeptSysNo;

    public String getCustomerId() {
        return CustomerId;
    }

    /**
     * Setters assign the capitalized fields directly; an empty or null string is stored as given.
     */
    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String contactPhone) {
        ContactPhone = contactPhone;
    }

    public String getCustomerAddressName() {
        return CustomerAddressName;
    }

    public void setCustomerAddressName(String customerAddressName) {
        CustomerAddressName = customerAddressName;
    }

    public String getSalesmanName() {
        return SalesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        SalesmanName = salesmanName;
    }

    /**
     * Held as a String like the other ids, not parsed to a number.
     */
    public String getDeptSysNo() {
        return DeptSysNo;
    }

    public void setDeptSysNo(String deptSysNo) {
        DeptSysNo = deptSysNo;
    }
}
