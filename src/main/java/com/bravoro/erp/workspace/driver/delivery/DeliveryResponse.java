/*
 * Models the result of the customer info request. The top-level response holds one DataBean, which
 * has two counters and a list of row beans. Each row bean stores one delivery's customer, contact,
 * address, route, status, date and amount values. DeliveryLogic names this class to its
 * JsonHandler and passes the object on in a DeliveryEvent, and DeliveryAdapter turns each row bean
 * into one list item.
 */
package com.bravoro.erp.workspace.driver.delivery;

import com.bravoro.erp.network.response.BaseResponse;

import java.util.List;

public class DeliveryResponse extends BaseResponse {
    /**
     * This is null until set, and getData returns it as is, so readers must check it before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both counters start at 0 until set, so a 0 cannot tell an empty count apart from one
         * that was never filled.
         */
        private int pendingpay;
        private int wait_count;

        private List<DoMasterViewModelListBean> DoMasterViewModelList;

        public int getPendingpay() {
            return pendingpay;
        }

        public void setPendingpay(int pendingpay) {
            this.pendingpay = pendingpay;
        }

        public int getWait_count() {
            return wait_count;
        }

        public void setWait_count(int wait_count) {
            this.wait_count = wait_count;
        }

        /**
         * Returns the stored list itself, not a copy. Handing it to DeliveryAdapter makes the
         * adapter share it, and a null here would make the adapter's getItemCount fail.
         */
        public List<DoMasterViewModelListBean> getDoMasterViewModelList() {
            return DoMasterViewModelList;
        }

        public void setDoMasterViewModelList(List<DoMasterViewModelListBean> DoMasterViewModelList) {
            this.DoMasterViewModelList = DoMasterViewModelList;
        }

        /**
         * One delivery row. DeliveryAdapter reads only seven of its String fields; the rest are
         * stored and returned unchanged.
         */
        public static class DoMasterViewModelListBean {
            /**
             * The int ids start at 0 and the String fields at null until they are set.
             */
            private int CustomerAddressSysNo;
            private int CustomerSysNo;
            private String CustomerID;
            private String CustomerName;
            private int PayTypeSysNo;
            private String PayTypeName;
            private String ReceiveContact;
            private String ReceiveCellPhone;
            private int AreaSysNo;
            private String AreaSysNoName;
            private String Address;
            private int RASysNo;
            private String RAID;
            private int RAStatus;
            private String RAStatusName;
            private String DeliverDate;
            private int DeliverUserSysNo;
            /**
             * Amounts are strings, so any sum or comparison must parse them first.
             */
            private String DoAmt;
            private String PointPayAmt;
            private String CashCouponAmt;
            private String TotalAmt;
            /**
             * Typed Object, so a caller must check its runtime type and cast before using its
             * contents.
             */
            private Object DOItemModelList;

            public int getCustomerAddressSysNo() {
                return CustomerAddressSysNo;
            }

            public void setCustomerAddressSysNo(int CustomerAddressSysNo) {
                this.CustomerAddressSysNo = CustomerAddressSysNo;
            }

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

            /**
             * Used as the row title in DeliveryAdapter and passed to setText unchanged.
             */
            public String getCustomerName() {
                return CustomerName;
            }

            public void setCustomerName(String CustomerName) {
                this.CustomerName = CustomerName;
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

            /**
             * Joined to the cell phone by a tab in the adapter, and a null here shows as the text
             * null.
             */
            public String getReceiveContact() {
                return ReceiveContact;
            }

            public void setReceiveContact(String ReceiveContact) {
                this.ReceiveContact = ReceiveContact;
            }

            public String getReceiveCellPhone() {
                return ReceiveCellPhone;
            }

            public void setReceiveCellPhone(String ReceiveCellPhone) {
                this.ReceiveCellPhone = ReceiveCellPhone;
            }

            public int getAreaSysNo() {
                return AreaSysNo;
            }

            public void setAreaSysNo(int AreaSysNo) {
                this.AreaSysNo = AreaSysNo;
            }

            /**
             * Placed directly before Address in the adapter, with no space between them.
             */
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

            public int getRASysNo() {
                return RASysNo;
            }

            public void setRASysNo(int RASysNo) {
                this.RASysNo = RASysNo;
            }

            /**
             * Shown by the adapter on the route line.
             */
            public String getRAID() {
                return RAID;
            }

            public void setRAID(String RAID) {
                this.RAID = RAID;
            }

            /**
             * Kept alongside RAStatusName, and the bean does not check that the number and the
             * name agree.
             */
            public int getRAStatus() {
                return RAStatus;
            }

            public void setRAStatus(int RAStatus) {
                this.RAStatus = RAStatus;
            }

            public String getRAStatusName() {
                return RAStatusName;
            }

            public void setRAStatusName(String RAStatusName) {
                this.RAStatusName = RAStatusName;
            }

            /**
             * Set as text without parsing, so it shows in whatever format the bean holds.
             */
            public String getDeliverDate() {
                return DeliverDate;
            }

            public void setDeliverDate(String DeliverDate) {
                this.DeliverDate = DeliverDate;
            }

            public int getDeliverUserSysNo() {
                return DeliverUserSysNo;
            }

            public void setDeliverUserSysNo(int DeliverUserSysNo) {
                this.DeliverUserSysNo = DeliverUserSysNo;
            }

            public String getDoAmt() {
                return DoAmt;
            }

            public void setDoAmt(String DoAmt) {
                this.DoAmt = DoAmt;
            }

            public String getPointPayAmt() {
                return PointPayAmt;
            }

            public void setPointPayAmt(String PointPayAmt) {
                this.PointPayAmt = PointPayAmt;
            }

            public String getCashCouponAmt() {
                return CashCouponAmt;
            }

            public void setCashCouponAmt(String CashCouponAmt) {
                this.CashCouponAmt = CashCouponAmt;
            }

            /**
             * TotalAmt is held on its own, and nothing here checks it against DoAmt, PointPayAmt
             * and CashCouponAmt.
             */
            public String getTotalAmt() {
                return TotalAmt;
            }

            public void setTotalAmt(String TotalAmt) {
                this.TotalAmt = TotalAmt;
            }

            /**
             * Returns the same object that was set.
             */
            public Object getDOItemModelList() {
                return DOItemModelList;
            }

            public void setDOItemModelList(Object DOItemModelList) {
                this.DOItemModelList = DOItemModelList;
            }
        }
    }
}
