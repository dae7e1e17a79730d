/*
 * Plain holder of a salesman id and a customer address id, both Strings that stay null until set;
 * it does not extend BaseEvent and has no success flag.
 */
package com.bravoro.erp.entity;

public class CtmPerformanceClickEvent {

    private String salesmanSysNo;
    private String customerAddressSysNo;

    public String getSalesmanSysNo() {
        return salesmanSysNo;
    }

    public void setSalesmanSysNo(String salesmanSysNo) {
        this.salesmanSysNo = salesmanSysNo;
    }

    public String getCustomerAddressSysNo() {
        return customerAddressSysNo;
    }

    public void setCustomerAddressSysNo(String customerAddressSysNo) {
        this.customerAddressSysNo = customerAddressSysNo;
    }
}
