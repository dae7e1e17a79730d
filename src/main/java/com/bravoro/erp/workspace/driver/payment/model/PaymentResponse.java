/*
 * Carries the body of a payment reply as plain data. PaymentResponse, which builds on
 * BaseResponse, holds one DataBean, and that DataBean holds one PayInfoBean and a list of
 * PayOptionsBean entries. None of these classes computes anything: each field is only written
 * through its setter and read back through its getter, so whatever fills the object decides every
 * value. Callers walk it as getData(), then getPayInfo() or getPayOptions(). They must check each
 * step for null, because object fields stay null until they are set.
 */
package com.bravoro.erp.workspace.driver.payment.model;

import com.bravoro.erp.network.response.BaseResponse;

import java.util.List;

/**
 * Adds only the data field; everything else this reply type exposes comes from BaseResponse.
 */
public class PaymentResponse extends BaseResponse{

    /**
     * Null until setData is called, so reading getData() before that returns null rather than an
     * empty DataBean.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, without copying, so later changes made to that DataBean show
     * through this response as well.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the two parts of the payload: the single PayInfo record and the PayOptions list.
     * Being a static nested class, it can be created without a PaymentResponse instance.
     */
    public static class DataBean {

        private PayInfoBean PayInfo;
        /**
         * The list reference itself is kept, and getPayOptions hands back that same list, so
         * adding or removing entries through it changes this DataBean. The list may be null or
         * empty, and nothing here limits how many entries have IsSelect set.
         */
        private List<PayOptionsBean> PayOptions;

        public PayInfoBean getPayInfo() {
            return PayInfo;
        }

        public void setPayInfo(PayInfoBean PayInfo) {
            this.PayInfo = PayInfo;
        }

        public List<PayOptionsBean> getPayOptions() {
            return PayOptions;
        }

        /**
         * Assigns the caller's list directly, so the caller and this DataBean share one list after
         * the call.
         */
        public void setPayOptions(List<PayOptionsBean> PayOptions) {
            this.PayOptions = PayOptions;
        }

        /**
         * A flat record of customer, delivery and amount fields for one payment. When a field is
         * never set, an int reads as 0 and a String or Object reads as null, so a 0 can mean
         * either a real zero or a missing value.
         */
        public static class PayInfoBean {

            private int CustomerAddressSysNo;
            private int CustomerSysNo;
            private String CustomerID;
            private String CustomerName;
            private int PayTypeSysNo;
            private int PayTypeID;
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
             * DoAmt, PointPayAmt, CashCouponAmt and TotalAmt are Strings, not numbers, so any sum
             * or comparison needs parsing first. Nothing here ties TotalAmt to the other amounts.
             */
            private String DoAmt;
            private String PointPayAmt;
            private String CashCouponAmt;
            private String TotalAmt;
            /**
             * Typed as Object, so the getter returns whatever was stored, and a caller must check
             * and cast it before use. ACashCouponVModelList below works the same way.
             */
            private Object DOItemViewModelList;
            private String ShipAmt;
            private Object ACashCouponVModelList;
            /**
             * The three coupon counts are kept as Strings, so a caller must parse them before
             * doing arithmetic and must allow for null.
             */
            private String TotalACashCouponCount;
            private String UsedACashCouponCount;
            private String BackACashCouponCount;
            /**
             * SOPointPay and DOPointPay are also Strings, with the same need for parsing and null
             * checks as the amounts above.
             */
            private String SOPointPay;
            private String DOPointPay;
            private int CustomerServiceVersion;

            /**
             * Each getter in this class returns its field exactly as stored, with no default put
             * in place of null or 0.
             */
            public int getCustomerAddressSysNo() {
                return CustomerAddressSysNo;
            }

            /**
             * Setters assign without checks, so zero, negative numbers and empty strings are
             * accepted as they come.
             */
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

            public int getPayTypeID() {
                return PayTypeID;
            }

            public void setPayTypeID(int PayTypeID) {
                this.PayTypeID = PayTypeID;
            }

            public String getPayTypeName() {
                return PayTypeName;
            }

            public void setPayTypeName(String PayTypeName) {
                this.PayTypeName = PayTypeName;
            }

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

            public String getRAID() {
                return RAID;
            }

            public void setRAID(String RAID) {
                this.RAID = RAID;
            }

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

            public String getTotalAmt() {
                return TotalAmt;
            }

            public void setTotalAmt(String TotalAmt) {
                this.TotalAmt = TotalAmt;
            }

            /**
             * Returns the stored Object unchanged; the caller decides what type it holds before
             * casting.
             */
            public Object getDOItemViewModelList() {
                return DOItemViewModelList;
            }

            public void setDOItemViewModelList(Object DOItemViewModelList) {
                this.DOItemViewModelList = DOItemViewModelList;
            }

            public String getShipAmt() {
                return ShipAmt;
            }

            public void setShipAmt(String ShipAmt) {
                this.ShipAmt = ShipAmt;
            }

            public Object getACashCouponVModelList() {
                return ACashCouponVModelList;
            }

            public void setACashCouponVModelList(Object ACashCouponVModelList) {
                this.ACashCouponVModelList = ACashCouponVModelList;
            }

            public String getTotalACashCouponCount() {
                return TotalACashCouponCount;
            }

            public void setTotalACashCouponCount(String TotalACashCouponCount) {
                this.TotalACashCouponCount = TotalACashCouponCount;
            }

            public String getUsedACashCouponCount() {
                return UsedACashCouponCount;
            }

            public void setUsedACashCouponCount(String UsedACashCouponCount) {
                this.UsedACashCouponCount = UsedACashCouponCount;
            }

            public String getBackACashCouponCount() {
                return BackACashCouponCount;
            }

            public void setBackACashCouponCount(String BackACashCouponCount) {
                this.BackACashCouponCount = BackACashCouponCount;
            }

            public String getSOPointPay() {
                return SOPointPay;
            }

            public void setSOPointPay(String SOPointPay) {
                this.SOPointPay = SOPointPay;
            }

            public String getDOPointPay() {
                return DOPointPay;
            }

            public void setDOPointPay(String DOPointPay) {
                this.DOPointPay = DOPointPay;
            }

            public int getCustomerServiceVersion() {
                return CustomerServiceVersion;
            }

            public void setCustomerServiceVersion(int CustomerServiceVersion) {
                this.CustomerServiceVersion = CustomerServiceVersion;
            }
        }

        /**
         * One payment option, pairing a numeric PayType with a PayTitle string. Nothing here
         * checks that the two match.
         */
        public static class PayOptionsBean {

            private int PayType;
            private String PayTitle;
            /**
             * An int rather than a boolean, so callers compare it with a number; any int value,
             * not only 0 or 1, can be stored.
             */
            private int IsSelect;

            public int getPayType() {
                return PayType;
            }

            public void setPayType(int PayType) {
                this.PayType = PayType;
            }

            public String getPayTitle() {
                return PayTitle;
            }

            public void setPayTitle(String PayTitle) {
                this.PayTitle = PayTitle;
            }

            public int getIsSelect() {
                return IsSelect;
            }

            /**
             * Stores the value without range checks, so two options in the same list can both hold
             * the same IsSelect value.
             */
            public void setIsSelect(int IsSelect) {
                this.IsSelect = IsSelect;
            }
        }
    }
}
