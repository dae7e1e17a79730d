/*
 * Wraps a VisitPlanInfo as the data of a BaseResponse, and the plan accessors read and write the
 * private data field directly.
 */
package com.bravoro.erp.workspace.visitmanagement.update.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.visitmanagement.update.model.VisitPlanInfo;

/**
 * 模块说明：待拜访计划response类
 */
public class VisitInfoResponse extends BaseResponse {

    public VisitPlanInfo getVisitPlanInfo() {
        return data;
    }

    public void setVisitPlanInfo(VisitPlanInfo visitPlanInfo) {
        this.data = visitPlanInfo;
    }

    private VisitPlanInfo data;

}
