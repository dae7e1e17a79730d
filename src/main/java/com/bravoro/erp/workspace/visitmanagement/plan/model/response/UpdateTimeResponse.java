package com.bravoro.erp.workspace.visitmanagement.plan.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.visitmanagement.plan.model.VisitPlan;
import java.util.List;

/**
 * My visit plan after a visit was moved to another date.
 */
public class UpdateTimeResponse extends BaseResponse {
    private List<VisitPlan> data;

    public List<VisitPlan> getData() {
        return data;
    }
}
