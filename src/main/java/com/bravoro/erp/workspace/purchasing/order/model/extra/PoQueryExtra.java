/*
 * Wraps one POQueryModel so purchase order query conditions can be passed as a jump argument; the
 * model is set once in the constructor and read back as the same reference.
 */
package com.bravoro.erp.workspace.purchasing.order.model.extra;

import com.bravoro.erp.base.BaseExtra;
import com.bravoro.erp.workspace.purchasing.filter.model.POQueryModel;

/**
 * 采购单查询条件的跳转参数封装
 */

public class PoQueryExtra extends BaseExtra{
    private POQueryModel poQueryModel;

    public PoQueryExtra(POQueryModel poQueryModel) {
        this.poQueryModel = poQueryModel;
    }

    public POQueryModel getPoQueryModel() {
        return poQueryModel;
    }

    @Override
    public String toString() {
        return "PoQueryExtra{" +
                "poQueryModel=" + poQueryModel +
                "} " + super.toString();
    }
}
