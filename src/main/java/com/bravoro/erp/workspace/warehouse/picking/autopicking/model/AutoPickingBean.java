/*
 * Models the auto-picking response: the payload inherited from BaseResponse plus one DataBean
 * holding a single product row with its order counts, stock position, RA order numbers and status,
 * read and written through plain getters and setters.
 */
package com.bravoro.erp.workspace.warehouse.picking.autopicking.model;

import com.bravoro.erp.network.response.BaseResponse;

public class AutoPickingBean extends BaseResponse {

    /**
     * A single row, not a list; it stays null until setData is called or the response body is
     * mapped into it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be instantiated on its own without an enclosing AutoPickingBean.
     */
    public static class DataBean {
        /**
         * The field names keep their capitalised spelling, and any mapping that matches JSON keys
         * to field names depends on them as written; renaming one would stop that key from being
         * filled.
         */
        private String CreateTime;  //生成时间,
        /**
         * The counts are primitive ints, so a value that is never set reads as 0 rather than null.
         */
        private int OrderNumber;    //订单数量,
        private int PickingNumber;  //拣货单数量(已生成单),
        /**
         * No code here derives this from OrderNumber and PickingNumber; it carries whatever value
         * is set or mapped in.
         */
        private int unPickNumber;  //待添加拣货单数量（计算的）,
        private String Position1;   //库位,
        private int PriorityLevel;  //优先级（默认都是0）,
        private String ProductID;   //商品编码,
        private String ProductName; //商品名
        private int ProductSysNo;   //商品系统编码,
        /**
         * Kept as one String; AutoPickingRequest.setPickingFinish passes its raSysNo argument
         * through as a single raSysNos parameter without splitting it.
         */
        private String RASysNos;    //RA订单编号,
        private String Status;      //状态（已配货 正常）

        public int getProductSysNo() {
            return ProductSysNo;
        }

        public void setProductSysNo(int productSysNo) {
            ProductSysNo = productSysNo;
        }

        public int getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(int orderNumber) {
            OrderNumber = orderNumber;
        }

        public int getPickingNumber() {
            return PickingNumber;
        }

        public void setPickingNumber(int pickingNumber) {
            PickingNumber = pickingNumber;
        }

        public int getUnPickNumber() {
            return unPickNumber;
        }

        public void setUnPickNumber(int unPickNumber) {
            this.unPickNumber = unPickNumber;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public int getPriorityLevel() {
            return PriorityLevel;
        }

        public void setPriorityLevel(int priorityLevel) {
            PriorityLevel = priorityLevel;
        }

        public String getProductID() {
            return ProductID;
        }

        public void setProductID(String productID) {
            ProductID = productID;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public String getPosition1() {
            return Position1;
        }

        public void setPosition1(String position1) {
            Position1 = position1;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getRASysNos() {
            return RASysNos;
        }

        public void setRASysNos(String RASysNos) {
            this.RASysNos = RASysNos;
        }
    }
}
