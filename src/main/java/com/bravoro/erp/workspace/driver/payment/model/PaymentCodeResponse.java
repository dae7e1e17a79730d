/*
 * Holds the parsed reply of the payment request that PaymentLogic.getPaymentCode sends. On top of
 * the common BaseResponse fields, it carries a data object with two parts: order and customer
 * details for the payment, and the values for a payment QR code. Every class here only stores and
 * returns values; none checks, converts or computes anything. Money amounts and coupon counts stay
 * as text. Two list values are typed only as Object, so callers must parse or cast them.
 */
package com.bravoro.erp.workspace.driver.payment.model;

import com.bravoro.erp.network.response.BaseResponse;

/**
 * getPaymentCode asks for this class through getResponseClass. The parsed instance then rides on
 * PayCodeEvent through setResponse.
 */
public class PaymentCodeResponse extends BaseResponse{

    /**
     * Null until set. getData then returns null, so readers must check it before reaching PayInfo
     * or QRInfo.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, so a change made through the returned DataBean changes
     * this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A plain holder for the two parts of the reply. Either part can be null if it was never set,
     * and each is read and replaced independently.
     */
    public static class DataBean {

        /**
         * Field names keep their capitalisation. Each setter's parameter shares its field's name,
         * so the this. prefix is what makes the assignment reach the field.
         */
        private PayInfoBean PayInfo;
        private QRInfoBean QRInfo;

        /**
         * Returns null when no pay information was set. Callers reading amounts or customer
         * details must check for this first.
         */
        public PayInfoBean getPayInfo() {
            return PayInfo;
        }

        public void setPayInfo(PayInfoBean PayInfo) {
            this.PayInfo = PayInfo;
        }

        /**
         * Returns null when no QR information was set, for example on a reply that carries only
         * pay details.
         */
        public QRInfoBean getQRInfo() {
            return QRInfo;
        }

        public void setQRInfo(QRInfoBean QRInfo) {
            this.QRInfo = QRInfo;
        }

        /**
         * Order, customer and amount details for one payment. Unset int fields read as 0 and unset
         * String or Object fields read as null. A 0 from these getters can therefore mean either a
         * real zero or a missing value.
         */
        public static class PayInfoBean {

            /**
             * The int identifiers below have no range checks. Any int, including 0 or a negative
             * value, is stored and returned unchanged.
             */
            private int CustomerAddressSysNo;
            private int CustomerSysNo;
            private String CustomerID;
            private String CustomerName;
            private int PayTypeSysNo;
            /**
             * PayTypeID is held as an int next to the PayTypeName text. Nothing here keeps the two
             * consistent with each other.
             */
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
            /**
             * The date is kept as raw text, with no parsing or format check. Callers that compare
             * or display it must handle a null value or an unexpected format.
             */
            private String DeliverDate;
            private int DeliverUserSysNo;
            private int DeliveredPayStatus;
            /**
             * Every amount in this block is a String. No rounding, sign check or sum is done here,
             * so a consumer must parse each value and cope with null or non-numeric text. Nothing
             * enforces any relation between TotalAmt and the other amounts.
             */
            private String DoAmt;
            private String PointPayAmt;
            private String CashCouponAmt;
            private String TotalAmt;
            /**
             * Typed as Object, so this class does not fix the shape of the list. A reader gets
             * whatever value was assigned and must check and cast it before use.
             */
            private Object DOItemViewModelList;
            /**
             * OrderNum and ProductNum are ints, while the coupon counts further down are Strings.
             * Counting code must treat the two kinds differently.
             */
            private int OrderNum;
            private int ProductNum;
            /**
             * ShipAmt is text like the other amounts, so adding it to them needs explicit parsing
             * by the caller.
             */
            private String ShipAmt;
            /**
             * Also typed as Object, with the same casting burden as DOItemViewModelList.
             */
            private Object ACashCouponVModelList;
            /**
             * These three coupon counts are Strings, not ints. Comparing or adding them takes
             * parsing, and a null means the value was never set.
             */
            private String TotalACashCouponCount;
            private String UsedACashCouponCount;
            private String BackACashCouponCount;
            /**
             * SOPointPay and DOPointPay are plain text with no link to PointPayAmt enforced here.
             */
            private String SOPointPay;
            private String DOPointPay;
            /**
             * Held as an int, while PaymentLogic and PaymentExtra pass the service version as a
             * String. Converting between the two is left to the caller.
             */
            private int CustomerServiceVersion;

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

            public int getDeliveredPayStatus() {
                return DeliveredPayStatus;
            }

            public void setDeliveredPayStatus(int DeliveredPayStatus) {
                this.DeliveredPayStatus = DeliveredPayStatus;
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
             * Returns the Object exactly as stored, with no copy or conversion.
             */
            public Object getDOItemViewModelList() {
                return DOItemViewModelList;
            }

            public void setDOItemViewModelList(Object DOItemViewModelList) {
                this.DOItemViewModelList = DOItemViewModelList;
            }

            public int getOrderNum() {
                return OrderNum;
            }

            public void setOrderNum(int OrderNum) {
                this.OrderNum = OrderNum;
            }

            public int getProductNum() {
                return ProductNum;
            }

            public void setProductNum(int ProductNum) {
                this.ProductNum = ProductNum;
            }

            public String getShipAmt() {
                return ShipAmt;
            }

            public void setShipAmt(String ShipAmt) {
                this.ShipAmt = ShipAmt;
            }

            /**
             * Returns the Object exactly as stored, with no copy or conversion.
             */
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
         * The four values needed to show and track a payment QR code, stored as given with no
         * validation.
         */
        public static class QRInfoBean {

            /**
             * An int that reads as 0 when never set. This class stores the value and does no
             * counting of its own.
             */
            private int Countdown;
            /**
             * OrderId is kept as a String, separate from the numeric identifiers in PayInfoBean.
             */
            private String OrderId;
            /**
             * Both URLs are plain Strings with no format check. Either may be null, so a loader
             * must test for that before use.
             */
            private String QrCodeUrl;
            private String QrCodeImgUrl;

            public int getCountdown() {
                return Countdown;
            }

            public void setCountdown(int Countdown) {
                this.Countdown = Countdown;
            }

            public String getOrderId() {
                return OrderId;
            }

            public void setOrderId(String OrderId) {
                this.OrderId = OrderId;
            }

            public String getQrCodeUrl() {
                return QrCodeUrl;
            }

            public void setQrCodeUrl(String QrCodeUrl) {
                this.QrCodeUrl = QrCodeUrl;
            }

            public String getQrCodeImgUrl() {
                return QrCodeImgUrl;
            }

            public void setQrCodeImgUrl(String QrCodeImgUrl) {
                this.QrCodeImgUrl = QrCodeImgUrl;
            }
        }
    }
}
