/*
 * Models the response to a statistical-table request: the response holds one DataBean, which holds
 * delivery and return header values, cash-coupon counters, a list of item rows and a list of
 * coupons. Every accessor here stores or returns its field unchanged, except
 * DOItemViewModelListBean.getTextList, which builds the display strings for one item row. Item
 * rows implement IRowItemData, so each row yields its cells as strings through getTextList. The
 * coupon bean only holds values and has no display method. All three levels implement
 * Serializable, so a response can be serialized together with everything nested in it.
 */
package com.bravoro.erp.workspace.driver.statistical.model;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.linkagetable.model.IRowItemData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds a single DataBean payload to what BaseResponse already carries. Both nested bean types also
 * implement Serializable, so serializing the response does not fail on the nested objects.
 */
public class StatisticalTablesResponse extends BaseResponse implements Serializable {

    /**
     * Stays null until setData is called, so getData returns null for a response whose payload was
     * never filled in.
     */
    private DataBean data;


    /**
     * Returns the stored DataBean itself rather than a copy, so changes made through it show up in
     * this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds one record: header values of ints and Strings, three coupon counters, and the two
     * child lists. It has no logic of its own, so nothing here keeps the counters and the coupon
     * list consistent with each other.
     */
    public static class DataBean implements Serializable {
        /**
         * Like the other int fields, this starts at 0 when never set, so an unset counter cannot
         * be told apart from a real count of zero.
         */
        private int TotalACashCouponCount;

        public int getTotalACashCouponCount() {
            return TotalACashCouponCount;
        }

        public void setTotalACashCouponCount(int totalACashCouponCount) {
            TotalACashCouponCount = totalACashCouponCount;
        }

        public int getUsedACashCouponCount() {
            return UsedACashCouponCount;
        }

        public void setUsedACashCouponCount(int usedACashCouponCount) {
            UsedACashCouponCount = usedACashCouponCount;
        }

        public int getBackACashCouponCount() {
            return BackACashCouponCount;
        }

        public void setBackACashCouponCount(int backACashCouponCount) {
            BackACashCouponCount = backACashCouponCount;
        }

        /**
         * These two counters are declared after their accessors. Java does not depend on
         * declaration order, so their position has no effect.
         */
        private int UsedACashCouponCount;
        private int BackACashCouponCount;

        /**
         * From here on, int fields default to 0, and String and List fields default to null until
         * their setters run.
         */
        private int SOPointPay;
        private int DOPointPay;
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
        /**
         * The delivery date is kept as text and is never parsed here, so this class checks no
         * format.
         */
        private String DeliverDate;
        private int DeliverUserSysNo;
        /**
         * Money values are held as Strings and passed through unchanged. Any arithmetic on them
         * needs parsing by the caller, and a null or non-numeric value will surface there, not
         * here.
         */
        private String DoAmt;
        private String PointPayAmt;
        private String CashCouponAmt;
        private String TotalAmt;
        private String ShipAmt;
        /**
         * Both lists are null until set. A caller that loops over them must check for null first,
         * because nothing here replaces null with an empty list.
         */
        private List<DOItemViewModelListBean> DOItemViewModelList;
        private List<ACashCouponVModelListBean> ACashCouponVModelList;

        public int getSOPointPay() {
            return SOPointPay;
        }

        public void setSOPointPay(int SOPointPay) {
            this.SOPointPay = SOPointPay;
        }

        public int getDOPointPay() {
            return DOPointPay;
        }

        public void setDOPointPay(int DOPointPay) {
            this.DOPointPay = DOPointPay;
        }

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

        public String getShipAmt() {
            return ShipAmt;
        }

        public void setShipAmt(String ShipAmt) {
            this.ShipAmt = ShipAmt;
        }

        /**
         * Returns the stored list reference. Adding rows to or removing rows from the returned
         * list changes this bean's contents.
         */
        public List<DOItemViewModelListBean> getDOItemViewModelList() {
            return DOItemViewModelList;
        }

        /**
         * Keeps the caller's list object, not a copy, so later changes to that list are visible
         * through the getter.
         */
        public void setDOItemViewModelList(List<DOItemViewModelListBean> DOItemViewModelList) {
            this.DOItemViewModelList = DOItemViewModelList;
        }

        /**
         * Same sharing as the item list: the caller gets the very list this bean holds.
         */
        public List<ACashCouponVModelListBean> getACashCouponVModelList() {
            return ACashCouponVModelList;
        }

        public void setACashCouponVModelList(List<ACashCouponVModelListBean> ACashCouponVModelList) {
            this.ACashCouponVModelList = ACashCouponVModelList;
        }

        /**
         * One item row of the record. Besides its plain accessors, it produces its own row of
         * cells through getTextList.
         */
        public static class DOItemViewModelListBean implements Serializable ,IRowItemData{

            private int SysNo;
            private int DOSysNo;
            private int ProductSysNo;
            private String ProductName;
            private String ProductID;
            private String ProductMode;
            /**
             * Chooses how getTextList formats quantities: 0 means they are parsed and cut to whole
             * numbers, and any other value means they are shown as stored.
             */
            private int ConversionUnitType;
            private String ConversionUnitTypeName;
            private String SaleUnit;
            /**
             * Prices, amounts and quantities are Strings. When ConversionUnitType is 0,
             * getTextList parses Quantity, PickQuantity, RejectQuantity, PaidQuantity and
             * SOQuantity as doubles, so in that case they must hold numeric text.
             */
            private String Price;
            private String AvgPrice;
            private String OrderQuantity;
            private String SOQuantity;
            private String Quantity;
            private String RejectQuantity;
            private String DOItemAmt;
            private String LossQuantity;
            private String PaidAmt;
            private String PaidQuantity;
            private String CashCouponPay;
            private String PointPay;
            private String SOID;
            private String DOID;
            private int CustomerServiceVersion;
            /**
             * Feeds the eighth cell of getTextList, where it is labelled with SaleUnit instead of
             * ConversionUnitTypeName.
             */
            private String PickQuantity;

            /**
             * Feeds the ninth cell of getTextList unchanged.
             */
            public String getDOItemAmt() {
                return DOItemAmt;
            }

            public void setDOItemAmt(String DOItemAmt) {
                this.DOItemAmt = DOItemAmt;
            }

            public String getPickQuantity() {
                return PickQuantity;
            }

            /**
             * The parameter and the field differ only in case, so the bare name on the left refers
             * to the field and no "this." is needed.
             */
            public void setPickQuantity(String pickQuantity) {
                PickQuantity = pickQuantity;
            }

            public String getSOID() {
                return SOID;
            }

            public void setSOID(String SOID) {
                this.SOID = SOID;
            }

            public String getDOID() {
                return DOID;
            }

            public void setDOID(String DOID) {
                this.DOID = DOID;
            }

            public int getCustomerServiceVersion() {
                return CustomerServiceVersion;
            }

            public void setCustomerServiceVersion(int customerServiceVersion) {
                CustomerServiceVersion = customerServiceVersion;
            }

            public String getPaidAmt() {
                return PaidAmt;
            }

            public void setPaidAmt(String paidAmt) {
                PaidAmt = paidAmt;
            }

            public int getSysNo() {
                return SysNo;
            }

            public void setSysNo(int SysNo) {
                this.SysNo = SysNo;
            }

            public int getDOSysNo() {
                return DOSysNo;
            }

            public void setDOSysNo(int DOSysNo) {
                this.DOSysNo = DOSysNo;
            }

            public int getProductSysNo() {
                return ProductSysNo;
            }

            public void setProductSysNo(int ProductSysNo) {
                this.ProductSysNo = ProductSysNo;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductID() {
                return ProductID;
            }

            public void setProductID(String ProductID) {
                this.ProductID = ProductID;
            }

            public String getProductMode() {
                return ProductMode;
            }

            public void setProductMode(String ProductMode) {
                this.ProductMode = ProductMode;
            }

            public int getConversionUnitType() {
                return ConversionUnitType;
            }

            public void setConversionUnitType(int ConversionUnitType) {
                this.ConversionUnitType = ConversionUnitType;
            }

            public String getConversionUnitTypeName() {
                return ConversionUnitTypeName;
            }

            public void setConversionUnitTypeName(String ConversionUnitTypeName) {
                this.ConversionUnitTypeName = ConversionUnitTypeName;
            }

            public String getSaleUnit() {
                return SaleUnit;
            }

            public void setSaleUnit(String SaleUnit) {
                this.SaleUnit = SaleUnit;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getAvgPrice() {
                return AvgPrice;
            }

            public void setAvgPrice(String AvgPrice) {
                this.AvgPrice = AvgPrice;
            }

            public String getOrderQuantity() {
                return OrderQuantity;
            }

            public void setOrderQuantity(String OrderQuantity) {
                this.OrderQuantity = OrderQuantity;
            }

            public String getSOQuantity() {
                return SOQuantity;
            }

            public void setSOQuantity(String SOQuantity) {
                this.SOQuantity = SOQuantity;
            }

            public String getQuantity() {
                return Quantity;
            }

            public void setQuantity(String Quantity) {
                this.Quantity = Quantity;
            }

            public String getRejectQuantity() {
                return RejectQuantity;
            }

            public void setRejectQuantity(String RejectQuantity) {
                this.RejectQuantity = RejectQuantity;
            }

            public String getLossQuantity() {
                return LossQuantity;
            }

            public void setLossQuantity(String LossQuantity) {
                this.LossQuantity = LossQuantity;
            }

            public String getPaidQuantity() {
                return PaidQuantity;
            }

            public void setPaidQuantity(String PaidQuantity) {
                this.PaidQuantity = PaidQuantity;
            }

            public String getCashCouponPay() {
                return CashCouponPay;
            }

            public void setCashCouponPay(String CashCouponPay) {
                this.CashCouponPay = CashCouponPay;
            }

            public String getPointPay() {
                return PointPay;
            }

            public void setPointPay(String PointPay) {
                this.PointPay = PointPay;
            }


            /**
             * Builds 12 cells in a fixed order: product name, product ID, SOID, DOID, unit type
             * name, average price, quantity, pick quantity, item amount, reject quantity, paid
             * quantity and SO quantity. Each add takes the next position, so moving or adding one
             * shifts every later cell.
             */
            @Override
            public List<String> getTextList() {
                // A new list is built on every call, so the result reflects the current field
                // values and is never shared between calls.
                List<String> textList = new ArrayList<String>();
                // Plain getters are added as they are. A null field becomes a null entry, which
                // ArrayList accepts, not the text "null".
                textList.add(getProductName());
                textList.add(getProductID());
                textList.add(getSOID());
                textList.add(getDOID());

                // The unit type name appears both as a cell of its own and as the label inside the
                // quantity cells that follow.
                textList.add(getConversionUnitTypeName());
                textList.add(getAvgPrice());




                // Conversion unit type 0 shows quantities as whole numbers
                if(getConversionUnitType()==0){
                    // Parses the text and casts to int, which cuts off the fraction toward zero.
                    // Quantity "12.75" with unit name "box" becomes "12(box)", and "-1.5" becomes
                    // "-1". A null value makes parseDouble throw NullPointerException, and
                    // non-numeric text throws NumberFormatException. Values beyond the int range
                    // are clamped to Integer.MAX_VALUE or Integer.MIN_VALUE.
                    textList.add((int) Double.parseDouble(getQuantity())+"("+getConversionUnitTypeName()+")");
                    // Same cut to a whole number, but the label comes from SaleUnit. PickQuantity
                    // "3.0" with sale unit "pcs" gives "3(pcs)".
                    textList.add((int)Double.parseDouble(getPickQuantity())+"("+getSaleUnit()+")");
                }else {
                    // For any unit type other than 0, the stored text is kept exactly. Quantity
                    // "2.5" with unit name "kg" gives "2.5(kg)". Here string joining turns a null
                    // value into the literal "null(kg)" and throws no exception.
                    textList.add(getQuantity()+"("+getConversionUnitTypeName()+")");
                    // Keeps the raw pick quantity with the SaleUnit label, the same as the
                    // unit-type-0 branch except that it does not round.
                    textList.add(getPickQuantity()+"("+getSaleUnit()+")");
                }
                // The item amount sits between the two quantity groups and is shown unchanged
                // whatever the unit type.
                textList.add(getDOItemAmt());
                // Repeats the same unit-type test for the second quantity group. If the rule
                // changes, both tests must be kept in step, or one group will be cut to whole
                // numbers while the other is not.
                if(getConversionUnitType()==0){
                    // Reject quantity gets the same cut to a whole number and the same parentheses
                    // as Quantity. "4.9" with "box" shows "4(box)".
                    textList.add((int) Double.parseDouble(getRejectQuantity())+"("+getConversionUnitTypeName()+")");
                    // Paid quantity gets the same treatment. "0.6" becomes "0(box)", because the
                    // cast drops the fraction rather than rounding it.
                    textList.add((int) Double.parseDouble(getPaidQuantity())+"("+getConversionUnitTypeName()+")");
                    // Unlike the cells before it, the SO quantity is joined to the unit name
                    // without parentheses. "5.0" with "box" gives "5box".
                    textList.add((int) Double.parseDouble(getSOQuantity())+getConversionUnitTypeName());

                }else {
                    // Raw reject quantity in parentheses format, with no parsing, so odd text
                    // passes through instead of throwing.
                    textList.add(getRejectQuantity()+"("+getConversionUnitTypeName()+")");
                    textList.add(getPaidQuantity()+"("+getConversionUnitTypeName()+")");
                    // Same bare joining as in the unit-type-0 branch, but unparsed. "5.0" with
                    // "box" gives "5.0box".
                    textList.add(getSOQuantity()+getConversionUnitTypeName());

                }
                // The list always has exactly 12 entries when no parse error is thrown, because
                // each branch adds the same number of cells.
                return textList;
            }
        }

        /**
         * One cash coupon attached to the record. It does not implement IRowItemData and has no
         * getTextList, so it offers no row of cells.
         */
        public static class ACashCouponVModelListBean implements Serializable{

            /**
             * Int identifiers and codes default to 0 when absent, and nothing here checks their
             * range.
             */
            private int SysNo;
            private String CashCouponID;
            private String CashCouponAmt;
            private int UseCustomerSysNo;
            private int Status;
            private int BatchNo;
            private int CashCouponType;
            private String CashCouponTypeName;
            /**
             * The start and end of the validity period are plain Strings. No date parsing or
             * ordering check happens here, so an end time before the start time is stored as it
             * is.
             */
            private String ValidForTime;
            private String ValidToTime;
            /**
             * The threshold amount is text like the other amounts. Any comparison against an order
             * total has to parse it first.
             */
            private String MeetAmt;
            private int CashCouponBatchRuleType;
            private String CashCouponBatchRuleTypeName;
            private String CustomerServiceMeno;
            private int CustomerServiceCashStatus;
            /**
             * The range name is declared last, but its accessors come first. Its setter's
             * parameter differs from the field only in case, so the bare name refers to the field.
             */
            private String CashCouponRangeName;

            public String getCashCouponRangeName() {
                return CashCouponRangeName;
            }

            /**
             * Plain assignment with no trimming or null check, so an empty or null name is kept
             * unchanged.
             */
            public void setCashCouponRangeName(String cashCouponRangeName) {
                CashCouponRangeName = cashCouponRangeName;
            }

            public int getSysNo() {
                return SysNo;
            }

            public void setSysNo(int SysNo) {
                this.SysNo = SysNo;
            }

            public String getCashCouponID() {
                return CashCouponID;
            }

            public void setCashCouponID(String CashCouponID) {
                this.CashCouponID = CashCouponID;
            }

            public String getCashCouponAmt() {
                return CashCouponAmt;
            }

            public void setCashCouponAmt(String CashCouponAmt) {
                this.CashCouponAmt = CashCouponAmt;
            }

            public int getUseCustomerSysNo() {
                return UseCustomerSysNo;
            }

            public void setUseCustomerSysNo(int UseCustomerSysNo) {
                this.UseCustomerSysNo = UseCustomerSysNo;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public int getBatchNo() {
                return BatchNo;
            }

            public void setBatchNo(int BatchNo) {
                this.BatchNo = BatchNo;
            }

            public int getCashCouponType() {
                return CashCouponType;
            }

            public void setCashCouponType(int CashCouponType) {
                this.CashCouponType = CashCouponType;
            }

            public String getCashCouponTypeName() {
                return CashCouponTypeName;
            }

            public void setCashCouponTypeName(String CashCouponTypeName) {
                this.CashCouponTypeName = CashCouponTypeName;
            }

            public String getValidForTime() {
                return ValidForTime;
            }

            public void setValidForTime(String ValidForTime) {
                this.ValidForTime = ValidForTime;
            }

            public String getValidToTime() {
                return ValidToTime;
            }

            public void setValidToTime(String ValidToTime) {
                this.ValidToTime = ValidToTime;
            }

            public String getMeetAmt() {
                return MeetAmt;
            }

            public void setMeetAmt(String MeetAmt) {
                this.MeetAmt = MeetAmt;
            }

            public int getCashCouponBatchRuleType() {
                return CashCouponBatchRuleType;
            }

            public void setCashCouponBatchRuleType(int CashCouponBatchRuleType) {
                this.CashCouponBatchRuleType = CashCouponBatchRuleType;
            }

            public String getCashCouponBatchRuleTypeName() {
                return CashCouponBatchRuleTypeName;
            }

            public void setCashCouponBatchRuleTypeName(String CashCouponBatchRuleTypeName) {
                this.CashCouponBatchRuleTypeName = CashCouponBatchRuleTypeName;
            }

            public String getCustomerServiceMeno() {
                return CustomerServiceMeno;
            }

            public void setCustomerServiceMeno(String CustomerServiceMeno) {
                this.CustomerServiceMeno = CustomerServiceMeno;
            }

            public int getCustomerServiceCashStatus() {
                return CustomerServiceCashStatus;
            }

            public void setCustomerServiceCashStatus(int CustomerServiceCashStatus) {
                this.CustomerServiceCashStatus = CustomerServiceCashStatus;
            }
        }
    }
}
