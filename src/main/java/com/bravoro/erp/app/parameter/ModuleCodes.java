/*
 * Holds integer IDs for modules and quick-entry items, in nested classes whose names match
 * AuthorityCodes. A feature's authority code and its module ID therefore share a path, for example
 * AuthorityCodes.StoreManage.ALL and ModuleCodes.StoreManage.STORE_MANAGEMENT. Each class names
 * its own specific entries instead of one ALL value. PoReport has two entries and
 * Warehouse.AutoPick has three.
 */
package com.bravoro.erp.app.parameter;

/**
 * 模块ID及其他Code
 */
public class ModuleCodes {

   //快速入口ID
    //配送员端
    public static class Driver {
        //送货
        public static final int DELIVERY = 1;
    }
    //销售视图
    public static class SalesView{
        //采购
        public static final int PURCHASE=2;
    }
    /**
     * 仓库 - 自动拣货
     */
    public static class Warehouse {
        /**
         * The three picking entries take the consecutive IDs 10, 11 and 12.
         */
        public static class AutoPick {
            //注册商品
            public static final int PRODUCT_CONFIG = 10;
            //非注册商品拣货
            public static final int UNREGISTER_PRODUCT_RETRIEVAL = 11;
            //开始拣货
            public static final int START_PICKING = 12;
        }
    }

    //门店管理
    public static class StoreManage {
        /**
         * Like every constant here, it is a compile-time int copied into the classes that use it,
         * so a changed value needs those classes recompiled.
         */
        public static final int STORE_MANAGEMENT = 20;
    }

    //拜访管理
    public static class VisitManage {
        public static final int VISIT_MANAGEMENT = 30;
    }

    //销售绩效
    public static class SalesPerformance {
        /**
         * The five single-entry performance and sales IDs step by hundreds from 100 to 500. All
         * other IDs sit below 40, and every value in the class is distinct.
         */
        public static final int SALES_PERFORMANCE = 100;
    }

    //拜访执行
    public static class VisitExecution {
        public static final int VISIT_EXECUTION = 200;
    }

    //商品销售
    public static class MerchandiseSales {
        public static final int MERCHANDISE_SALES = 300;
    }

    //客户绩效
    public static class CustomerPerformance {
        public static final int CUSTOMER_PERFORMANCE = 400;
    }

    //产品信息发布
    public static class ProInfoRelease {
        public static final int PRODUCT_INFO_RELEASE = 500;
    }

    /**
     * 销售报表
     */
    public static class PoReport{
        //日销售报表
        public static final int PO_REPORT_DAILY_INFO=22;
        //月销售报表
        public static final int PO_REPORT_MONTHLY_INFO=23;
    }
    /**
     * 采购
     */
    public static class PoPurchase{
        /**
         * PoPurchase and PoReplenishment both use a PO_PURCHASE name prefix, with the IDs 24 and
         * 25.
         */
        public static final int PO_PURCHASE_MANAGER=24;
    }
    /**
     * 补货
     */
    public static class PoReplenishment{
        public static final int PO_PURCHASE_REPLENISHMENT = 25;
    }
    /**
     * 留言中心 处置人
     */
    public static class MemorandumOperator{
        public static final int MEMORANDUM_OPERATOR = 32;
    }
    /**
     * 部门销售绩效
     */
    public static class DeptSalesPerformance{
        /**
         * The memorandum, department, person and customer entries take the consecutive IDs 32 to
         * 35.
         */
        public static final int DEPTSALES_PERFORMANCE = 33;
    }
    /**
     * 个人销售绩效
     */
    public static class PersonSalesPerformance{
        public static final int PERSONSALES_PERFORMANCE = 34;
    }
    /**
     * 客户销售绩效
     */
    public static class CustomerSalesPerformance{
        public static final int CUSTOMERSALES_PERFORMANCE = 35;
    }
    /**
     * 商品售价申请
     */
    public static class SalePriceApply{
        /**
         * The constant names in this class and the next use mixed case and must be referenced
         * exactly as written.
         */
        public static final int Sale_Price_Apply = 36;
    }
    /**
     * 商品售价审核
     */
    public static class SalePriceAudit{
        public static final int Sale_Price_Audit = 37;
    }
}
