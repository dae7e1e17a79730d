/*
 * Holds the data part of a statistical details response on top of the shared response fields: one
 * customer's identity, contact and manager details, the payment type, and order figures. Every
 * amount and rate is kept as a String, so values are shown as they arrive and any arithmetic needs
 * a parse first. Counts and numeric keys are ints. Fields are plain properties with no checks.
 */
package com.bravoro.erp.workspace.driver.statistical.model;

import com.bravoro.erp.network.response.BaseResponse;

public class StatisticalDetailsResponse extends BaseResponse {

    /**
     * Null until set, so callers reading getData must handle a response without a data block.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One record of customer-level figures. Int fields read as 0 and String fields as null when
     * never set, and a caller cannot tell an unset int from a real zero.
     */
    public static class DataBean {

        /**
         * The customer is identified twice, by a numeric CustomerSysNo and a String CustomerID,
         * stored independently with no check that they agree.
         */
        private int CustomerSysNo;
        private String CustomerID;
        private String CustomerName;
        private String CustomerCellPhone;
        private String AreaSysNoName;
        private String Address;
        /**
         * CustomerManager and CustomerManagerPhone are the manager's name and phone, kept apart
         * from the customer's own phone above.
         */
        private String CustomerManager;
        private String CustomerManagerPhone;
        /**
         * The payment type is stored as two ints plus a name; PayTypeID and PayTypeSysNo are
         * independent fields, so setting one never updates the other.
         */
        private int PayTypeID;
        private int PayTypeSysNo;
        private String PayTypeName;
        /**
         * SOCount is an int count, while SOAmt and the figures after it are Strings, so their
         * formatting is whatever was set.
         */
        private int SOCount;
        private String SOAmt;
        /**
         * Each received, rejected and compensated amount is paired with a rate; the pairs are
         * stored separately, and nothing here derives a rate from its amount.
         */
        private String ReceiveAmt;
        private String ReceiveRate;
        private String RejectAmt;
        private String RejectRate;
        private String CompensateAmt;
        private String CompensateRate;

        public int getCustomerSysNo() {
            return CustomerSysNo;
        }

        public void setCustomerSysNo(int CustomerSysNo) {
            this.CustomerSysNo = CustomerSysNo;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getCustomerCellPhone() {
            return CustomerCellPhone;
        }

        public void setCustomerCellPhone(String CustomerCellPhone) {
            this.CustomerCellPhone = CustomerCellPhone;
        }

        public String getAreaSysNoName() {
            return AreaSysNoName;
        }

        public void setAreaSysNoName(String AreaSysNoName) {
            this.AreaSysNoName = AreaSysNoName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getCustomerManager() {
            return CustomerManager;
        }

        public void setCustomerManager(String CustomerManager) {
            this.CustomerManager = CustomerManager;
        }

        public String getCustomerManagerPhone() {
            return CustomerManagerPhone;
        }

        public void setCustomerManagerPhone(String CustomerManagerPhone) {
            this.CustomerManagerPhone = CustomerManagerPhone;
        }

        public int getPayTypeID() {
            return PayTypeID;
        }

        /**
         * The parameter is lower-cased, so the field is assigned without this; the other setters
         * take a parameter with the field's own name and use this.
         */
        public void setPayTypeID(int payTypeID) {
            PayTypeID = payTypeID;
        }

        public int getPayTypeSysNo() {
            return PayTypeSysNo;
        }

        public void setPayTypeSysNo(int PayTypeSysNo) {
            this.PayTypeSysNo = PayTypeSysNo;
        }

        public String getPayTypeName() {
            return PayTypeName;
        }

        public void setPayTypeName(String PayTypeName) {
            this.PayTypeName = PayTypeName;
        }

        public int getSOCount() {
            return SOCount;
        }

        public void setSOCount(int SOCount) {
            this.SOCount = SOCount;
        }

        public String getSOAmt() {
            return SOAmt;
        }

        public void setSOAmt(String SOAmt) {
            this.SOAmt = SOAmt;
        }

        public String getReceiveAmt() {
            return ReceiveAmt;
        }

        public void setReceiveAmt(String ReceiveAmt) {
            this.ReceiveAmt = ReceiveAmt;
        }

        public String getReceiveRate() {
            return ReceiveRate;
        }

        public void setReceiveRate(String ReceiveRate) {
            this.ReceiveRate = ReceiveRate;
        }

        public String getRejectAmt() {
            return RejectAmt;
        }

        public void setRejectAmt(String RejectAmt) {
            this.RejectAmt = RejectAmt;
        }

        public String getRejectRate() {
            return RejectRate;
        }

        public void setRejectRate(String RejectRate) {
            this.RejectRate = RejectRate;
        }

        public String getCompensateAmt() {
            return CompensateAmt;
        }

        public void setCompensateAmt(String CompensateAmt) {
            this.CompensateAmt = CompensateAmt;
        }

        /**
         * CompensateRate, like the other rates, is returned as the stored String with no parsing
         * or rounding.
         */
        public String getCompensateRate() {
            return CompensateRate;
        }

        public void setCompensateRate(String CompensateRate) {
            this.CompensateRate = CompensateRate;
        }
    }
}
