package com.bravoro.erp.workspace.visitmanagement.update.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.visitmanagement.update.model.VisitPlanInfo;

/**
 * Answer of the location check: data carries Frequency and Color (0 out of range).
 */
public class LocateVisitResponse extends BaseResponse {
    private VisitPlanInfo data;

    public VisitPlanInfo getData() {
        return data;
    }
}
