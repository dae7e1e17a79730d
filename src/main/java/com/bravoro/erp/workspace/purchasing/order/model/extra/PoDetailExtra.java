/*
 * Carries the arguments for opening the purchase order detail screen: a create flag, an order
 * status and the order's SysNo. The values are fixed at construction and are only read back
 * afterwards.
 */
package com.bravoro.erp.workspace.purchasing.order.model.extra;

import com.bravoro.erp.base.BaseExtra;
import com.bravoro.erp.workspace.purchasing.order.model.PoStatus;

/**
 * 采购单详情跳转参数
 *
 */
public class PoDetailExtra extends BaseExtra {

    /**
     * 是否新建
     */
    private boolean isCreate;

    /**
     * 采购单状态 默认等同于ALL
     */
    private int status = PoStatus.ALL.getID();

    /**
     * 采购单ID
     */
    private int poSysNo;

    /**
     * Leaves status at the ALL id and poSysNo at 0; the detail screen maps ALL to LOCAL, so this
     * suits a new order.
     */
    public PoDetailExtra(boolean isCreate) {
        this.isCreate = isCreate;
    }

    /**
     * 已有采购单跳转传参
     *
     * @param isCreate :是否新建采购单
     * @param status   :采购单状态
     * @param poId     :采购单ID
     */
    public PoDetailExtra(boolean isCreate, int status, int poId) {
        this.isCreate = isCreate;
        this.status = status;
        this.poSysNo = poId;
    }

    public boolean isCreate() {
        return isCreate;
    }

    public int getPoSysNo() {
        return poSysNo;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "PoDetailExtra{" +
                "isCreate=" + isCreate +
                ", status=" + status +
                ", poSysNo=" + poSysNo +
                "} " + super.toString();
    }

}
