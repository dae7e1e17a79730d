package com.bravoro.erp.entity;

/**
 * The customer types chosen in the department performance drawer, keys joined with ",".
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
