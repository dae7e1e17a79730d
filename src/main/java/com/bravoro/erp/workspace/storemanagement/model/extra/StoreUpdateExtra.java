/*
 * Bundles store and customer identifiers, a source code and a check flag as extra data for a store
 * update. Each of the three constructors fills a different subset of fields and leaves the rest at
 * null or 0, so code that reads an instance needs to know which constructor built it.
 * departmentName and managerName are never set by a constructor, only through their setters.
 */
package com.bravoro.erp.workspace.storemanagement.model.extra;

import com.bravoro.erp.base.BaseExtra;

public class StoreUpdateExtra extends BaseExtra {

    /**
     * 传递门店的SysNo
     */
    private String customerAddressSysNo;
    /**
     * 传递门店的状态
     */
    private int source;

    /**
     * 部门名字
     */
    private String departmentName;

    /**
     * 经理姓名
     */
    private String managerName;
    /**
     * 客户原名
     */
    private String customerName;
    /**
     * 客户的SysNo
     */
    private String customerSysNo;
    /**
     * 客户Id
     */
    private String customerId;
    /**
     * 审核编号
     */
    private int isCheck;

    /**
     * Used when only the store, its source and its check flag are known; every customer field
     * stays null.
     */
    public StoreUpdateExtra(String customerAddressSysNo, int source,int isCheck) {
        this.customerAddressSysNo = customerAddressSysNo;
        this.source = source;
        this.isCheck = isCheck;
    }

    /**
     * Also fills the customer identity fields, but isCheck stays 0 and the department and manager
     * names stay null.
     */
    public StoreUpdateExtra(int source, String customerAddressSysNo, String customerSysNo, String customerId, String customerName) {
        this.source = source;
        this.customerAddressSysNo = customerAddressSysNo;
        this.customerSysNo = customerSysNo;
        this.customerId = customerId;
        this.customerName = customerName;
    }

    /**
     * Links the store to a customer by system number only: customerId and customerName stay null
     * and isCheck stays 0.
     */
    public StoreUpdateExtra(int source, String customerAddressSysNo, String customerSysNo) {
        this.source = source;
        this.customerAddressSysNo = customerAddressSysNo;
        this.customerSysNo = customerSysNo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerAddressSysNo() {
        return customerAddressSysNo;
    }

    public void setCustomerAddressSysNo(String customerAddressSysNo) {
        this.customerAddressSysNo = customerAddressSysNo;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerSysNo() {
        return customerSysNo;
    }

    public void setCustomerSysNo(String customerSysNo) {
        this.customerSysNo = customerSysNo;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }
}
