/*
 * Integer codes 0 to 6 for purchase-order operations, declared as interface constants so that any
 * class can refer to them by name.
 */
package com.bravoro.erp.workspace.poform.po.polist.model;

public interface OperateInterface {
    /**
     * 提交审核
     */
    public static final int COMMIT_EXAMINE = 0;
    /**
     * 审核
     */
    public static final int EXAMINE = 1;
    /**
     * 取消审核
     */
    public static final int CANCEL_EXAMINE = 2;
    /**
     * 付讫/付款
     */
    public static final int CLOSE = 3;
    /**
     * 作废
     */
    public static final int INVAILD = 4;
    /**
     * 保存
     */
    public static final int SAVE = 5;
    /**
     * 否决
     */
    public static final int REJECT = 6;


}
