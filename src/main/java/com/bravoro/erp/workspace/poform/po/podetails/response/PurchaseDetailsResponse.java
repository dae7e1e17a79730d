/*
 * Models the reply for one purchase order's details: the class extends BaseResponse and adds data,
 * which holds a PurchaseDetail. PurchaseDetail gathers the order header and the product lines. The
 * header covers the order number, the vendor, department and purchasing user as CommonKV pairs,
 * status codes and names, warehouse and area, totals, arrival time and memo. The product lines are
 * PoDetailsItem objects, alongside a list of tax rate strings and a list of ModifyStateOperateBean
 * key/value pairs. PurchaseDetail's equality rests on its toString, which embeds the toString of
 * each nested CommonKV, PoDetailsItem and ModifyStateOperateBean. The text formats across these
 * classes therefore jointly decide when two details count as equal.
 */
package com.bravoro.erp.workspace.poform.po.podetails.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.poform.po.podetails.model.CommonKV;
import com.bravoro.erp.workspace.poform.po.podetails.model.PoDetailsItem;

import java.util.List;

public class PurchaseDetailsResponse extends BaseResponse {

    /**
     * Null until set, in which case toString prints data=null.
     */
    private PurchaseDetail data;

    public PurchaseDetail getData() {
        return data;
    }

    public void setData(PurchaseDetail data) {
        this.data = data;
    }

    /**
     * Shows only data; nothing from BaseResponse is included.
     */
    @Override
    public String toString() {
        return "PurchaseDetailsResponse{" +
                "data=" + data +
                '}';
    }


    /**
     * Holds one purchase order's full detail. Totals such as BoxQtySum, UnitCostAmt and
     * NoTaxUnitCostAmt are kept as strings here, even though each PoDetailsItem keeps its amounts
     * as doubles, and no arithmetic is done on them in this class.
     */
    public static class PurchaseDetail {

        private int SysNo;
        private String POID;
        private int VendorType;
        private int Positive;
        private int Status;
        private String StatusName;
        private int ReceiveStatus;
        private int warehouseSysNo;
        private int warehouseAreaSysNo;
        private String warehouseName;
        private String warehouseAreaName;
        private String BoxQtySum;
        private String NoTaxUnitCostAmt;
        private String ArrivalTime;
        private String Memo;
        private CommonKV Vendor;
        private CommonKV Depts;
        private CommonKV PurchaseUser;
        private List<PoDetailsItem> items;
        private String UnitCostAmt;
        /**
         * Left out of toString and therefore ignored by equals: two details that differ only in
         * TaxRateS compare equal.
         */
        private List<String> TaxRateS;
        private List<ModifyStateOperateBean> ModifyStateOperate;

        /**
         * Equality is the text of toString. Any object that is a PurchaseDetail, subclasses
         * included through instanceof, counts as equal when both strings match. Numbers, strings
         * and nested objects are compared through their printed form. So the totals "10" and
         * "10.0" differ, and a null Memo matches another null Memo. Both print Memo='null', so a
         * Memo holding the four letters null also matches a null one.
         */
        @Override
        public boolean equals(Object o) {
            if (o == null) {
                return false;
            }
            if (!(o instanceof PurchaseDetail)) {
                return false;
            }
            PurchaseDetail tempO = (PurchaseDetail) o;

            // Lists print their elements in order, so items [A, B] and [B, A] are unequal. A null
            // list prints null and an empty one prints [], so those differ too. Each element's own
            // toString decides the rest.
            return toString().equals(tempO.toString());
        }


        /**
         * Prints fields in an order that differs from declaration order (Vendor comes right after
         * POID) and leaves out TaxRateS. Because equals depends on this string, adding or dropping
         * a field here changes equality.
         */
        @Override
        public String toString() {
            return "PurchaseDetail{" +
                    "SysNo=" + SysNo +
                    ", POID='" + POID + '\'' +
                    ", Vendor=" + Vendor +
                    ", VendorType=" + VendorType +
                    ", Depts=" + Depts +
                    ", PurchaseUser=" + PurchaseUser +
                    ", Positive=" + Positive +
                    ", Status=" + Status +
                    ", StatusName='" + StatusName + '\'' +
                    ", ReceiveStatus=" + ReceiveStatus +
                    ", warehouseSysNo=" + warehouseSysNo +
                    ", warehouseAreaSysNo=" + warehouseAreaSysNo +
                    ", warehouseName='" + warehouseName + '\'' +
                    ", warehouseAreaName='" + warehouseAreaName + '\'' +
                    ", BoxQtySum='" + BoxQtySum + '\'' +
                    ", UnitCostAmt='" + UnitCostAmt + '\'' +
                    ", NoTaxUnitCostAmt='" + NoTaxUnitCostAmt + '\'' +
                    ", ArrivalTime='" + ArrivalTime + '\'' +
                    ", Memo='" + Memo + '\'' +
                    ", ModifyStateOperate=" + ModifyStateOperate +
                    ", items=" + items +
                    '}';
        }

        public int getSysNo() {
            return SysNo;
        }

        public void setSysNo(int sysNo) {
            SysNo = sysNo;
        }

        public String getPOID() {
            return POID;
        }

        public void setPOID(String POID) {
            this.POID = POID;
        }

        public CommonKV getVendor() {
            return Vendor;
        }

        public void setVendor(CommonKV vendor) {
            Vendor = vendor;
        }

        public int getVendorType() {
            return VendorType;
        }

        public void setVendorType(int vendorType) {
            VendorType = vendorType;
        }

        public CommonKV getDepts() {
            return Depts;
        }

        public void setDepts(CommonKV depts) {
            Depts = depts;
        }

        public CommonKV getPurchaseUser() {
            return PurchaseUser;
        }

        public void setPurchaseUser(CommonKV purchaseUser) {
            PurchaseUser = purchaseUser;
        }

        public int getPositive() {
            return Positive;
        }

        public void setPositive(int positive) {
            Positive = positive;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String statusName) {
            StatusName = statusName;
        }

        public int getReceiveStatus() {
            return ReceiveStatus;
        }

        public void setReceiveStatus(int receiveStatus) {
            ReceiveStatus = receiveStatus;
        }

        public int getWarehouseSysNo() {
            return warehouseSysNo;
        }

        public void setWarehouseSysNo(int warehouseSysNo) {
            this.warehouseSysNo = warehouseSysNo;
        }

        public int getWarehouseAreaSysNo() {
            return warehouseAreaSysNo;
        }

        public void setWarehouseAreaSysNo(int warehouseAreaSysNo) {
            this.warehouseAreaSysNo = warehouseAreaSysNo;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        public String getWarehouseAreaName() {
            return warehouseAreaName;
        }

        public void setWarehouseAreaName(String warehouseAreaName) {
            this.warehouseAreaName = warehouseAreaName;
        }

        public String getBoxQtySum() {
            return BoxQtySum;
        }

        public void setBoxQtySum(String boxQtySum) {
            BoxQtySum = boxQtySum;
        }

        public String getUnitCostAmt() {
            return UnitCostAmt;
        }

        public void setUnitCostAmt(String unitCostAmt) {
            UnitCostAmt = unitCostAmt;
        }

        public String getNoTaxUnitCostAmt() {
            return NoTaxUnitCostAmt;
        }

        public void setNoTaxUnitCostAmt(String noTaxUnitCostAmt) {
            NoTaxUnitCostAmt = noTaxUnitCostAmt;
        }

        public String getArrivalTime() {
            return ArrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            ArrivalTime = arrivalTime;
        }

        public String getMemo() {
            return Memo;
        }

        public void setMemo(String memo) {
            Memo = memo;
        }

        public List<String> getTaxRateS() {
            return TaxRateS;
        }

        public void setTaxRateS(List<String> taxRateS) {
            TaxRateS = taxRateS;
        }

        public List<ModifyStateOperateBean> getModifyStateOperate() {
            return ModifyStateOperate;
        }

        public void setModifyStateOperate(List<ModifyStateOperateBean> modifyStateOperate) {
            ModifyStateOperate = modifyStateOperate;
        }

        /**
         * Returns the stored list, not a copy. Editing an item through it changes what this detail
         * holds and its toString, and with it the result of equals.
         */
        public List<PoDetailsItem> getItems() {
            return items;
        }

        public void setItems(List<PoDetailsItem> items) {
            this.items = items;
        }

        /**
         * A key/value pair inside ModifyStateOperate; unlike CommonKV it carries no selection
         * flag.
         */
        public static class ModifyStateOperateBean {

            private String Key;
            private String Value;

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            /**
             * This output appears inside PurchaseDetail.toString, so both Key and Value take part
             * in that comparison.
             */
            @Override
            public String toString() {
                return "ModifyStateOperateBean{" +
                        "Key='" + Key + '\'' +
                        ", Value='" + Value + '\'' +
                        '}';
            }

            /**
             * Requires the same class and a null-safe match on both Key and Value; Key "1" with a
             * null Value equals another Key "1" with a null Value.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                ModifyStateOperateBean that = (ModifyStateOperateBean) o;

                if (Key != null ? !Key.equals(that.Key) : that.Key != null) return false;
                return Value != null ? Value.equals(that.Value) : that.Value == null;

            }
        }
    }

}
