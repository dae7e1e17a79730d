/*
 * Carries a POQueryModel as a posted event. FilterLogic.postQueryCondition sets the model before
 * posting it.
 */
package com.bravoro.erp.workspace.purchasing.filter.model.event;

import com.bravoro.erp.workspace.purchasing.filter.model.POQueryModel;

/**
 * 采购单 保存查询条件事件
 */

public class QueryConditionEvent{
    POQueryModel poQueryModel;

    public POQueryModel getPoQueryModel() {
        return poQueryModel;
    }

    public void setPoQueryModel(POQueryModel poQueryModel) {
        this.poQueryModel = poQueryModel;
    }
}
