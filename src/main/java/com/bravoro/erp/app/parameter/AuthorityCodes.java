/*
 * Holds integer authority codes, one ALL constant per feature, grouped in nested static classes
 * named after each feature. Warehouse adds a second level, AutoPick. The classes carry no
 * behavior, and ModuleCodes uses the same class names for each feature's entry IDs.
 */
package com.bravoro.erp.app.parameter;

public class AuthorityCodes {
    //配送员端
    public static class Driver {
        /**
         * Every ALL value is a compile-time constant, so Java copies it into the classes that use
         * it. After changing a value, those classes must be recompiled too.
         */
        public static final int ALL = 1;
    }

    //仓库 - 自动拣货
    public static class Warehouse {
        /**
         * Referenced as AuthorityCodes.Warehouse.AutoPick.ALL, one level deeper than the other
         * features.
         */
        public static class AutoPick {
            public static final int ALL = 18450;
        }
    }

    //门店管理
    public static class StoreManage {
        /**
         * StoreManage through ProInfoRelease take the consecutive codes 18466 to 18472.
         */
        public static final int ALL = 18466;
    }

    //拜访管理
    public static class VisitManage {
        public static final int ALL = 18467;
    }

    //销售绩效
    public static class SalesPerformance {
        public static final int ALL = 18468;
    }

    //拜访执行
    public static class VisitExecution {
        public static final int ALL = 18469;
    }

    //商品销售
    public static class MerchandiseSales {
        public static final int ALL = 18470;
    }

    //客户绩效
    public static class CustomerPerformance {
        public static final int ALL = 18471;
    }

    //产品信息发布
    public static class ProInfoRelease {
        public static final int ALL = 18472;
    }

    //销售视图
    public static class SalesView {
        public static final int ALL = 29007;
    }

    //销售报表
    public static class PoReport {
        public static final int ALL = 29008;
    }

    //购买
    public static class PoPurchase {
        /**
         * 2240 is the only purchasing code outside the 29000 range used by the neighbouring sales
         * and ordering codes.
         */
        public static final int ALL = 2240;
    }

    //补货
    public static class PoReplenishment {
        public static final int ALL = 29005;
    }

    //留言中心处置人
    public static class MemorandumOperator {
        /**
         * MemorandumOperator through SalePriceAudit take the consecutive codes 29052 to 29057.
         * Every ALL value in the class is distinct.
         */
        public static final int ALL = 29052;
    }

    //部门销售绩效
    public static class DeptSalesPerformance {
        public static final int ALL = 29053;
    }

    //个人销售绩效
    public static class PersonSalesPerformance {
        public static final int ALL = 29054;
    }

    //客户销售绩效
    public static class CustomerSalesPerformance {
        public static final int ALL = 29055;
    }

    //售价申请
    public static class SalePriceApply {
        public static final int ALL = 29056;
    }

    //售价审核
    public static class SalePriceAudit {
        public static final int ALL = 29057;
    }
}
