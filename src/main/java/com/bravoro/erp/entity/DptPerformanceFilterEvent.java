package com.bravoro.erp.entity;

/**
 * The customer type chosen in the department performance filter.
 */
public class DptPerformanceFilterEvent {

    private String customerType;

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }
}
