/*
 * Carries the outcome of adding recommended visits to the plan. It wraps the same
 * AddPlanListResponse type as AllPlanListEvent, with the response attached after construction.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.visitmanagement.plan.model.response.AddPlanListResponse;

/**
 * Result of adding recommended visits to the plan (VisitType 1).
 */
public class AddPlanListEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private AddPlanListResponse response;

    public AddPlanListEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    /**
     * Null until setResponse is called, because the constructor sets only the flag and error.
     */
    public AddPlanListResponse getResponse() {
        return response;
    }

    public void setResponse(AddPlanListResponse response) {
        this.response = response;
    }
}
