package com.bravoro.erp.workspace.visitmanagement.plan.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.visitmanagement.plan.model.VisitPlan;
import java.util.List;

/**
 * One page of my visit plan, grouped by day. Time is the server's date (yyyy-MM-dd).
 */
public class VisitPlanResponse extends BaseResponse {
    private String Time;
    private List<VisitPlan> data;

    public String getTime() {
        return Time;
    }

    public List<VisitPlan> getData() {
        return data;
    }
}
