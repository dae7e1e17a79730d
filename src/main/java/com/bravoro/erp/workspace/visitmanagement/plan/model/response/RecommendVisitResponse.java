package com.bravoro.erp.workspace.visitmanagement.plan.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.visitmanagement.plan.model.ItemVisitPlan;
import java.util.List;

/**
 * One page of visits (recommended or all stores). Count is the total, Time the server's date.
 */
public class RecommendVisitResponse extends BaseResponse {
    private int Count;
    private String Time;
    private List<ItemVisitPlan> data;

    public int getCount() {
        return Count;
    }

    public String getTime() {
        return Time;
    }

    public List<ItemVisitPlan> getData() {
        return data;
    }
}
