package com.bravoro.erp.workspace.storemanagement.model;

/**
 * A customer account the server offers when a saved store needs one (error -2).
 */
public class VerifyStore {
    private int SysNo;
    private String CustomerID;
    private String CustomerName;
    private String UserName;
    private int IsCheck;

    public int getSysNo() {
        return SysNo;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getUserName() {
        return UserName;
    }

    public int getIsCheck() {
        return IsCheck;
    }
}
