package com.bravoro.erp.workspace.visitmanagement.plan.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.visitmanagement.plan.model.ItemVisitPlan;
import java.util.List;

/**
 * The list shown again after stores were added to the plan.
 */
public class AddPlanListResponse extends BaseResponse {
    private List<ItemVisitPlan> data;

    public List<ItemVisitPlan> getData() {
        return data;
    }
}
