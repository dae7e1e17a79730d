/*
 * Result of a visit plan list request delivered through EventBus to PlanVisitFragment. On success
 * the fragment reads the response's time and day groups. On failure it shows ErrorInfo's message,
 * or a network hint when ErrorInfo is null.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.visitmanagement.plan.model.response.VisitPlanResponse;

public class VisitPlanEvent extends BaseEvent {
    private VisitPlanResponse response;
    private boolean isLoadMore;

    /**
     * Assigns errorInfo before its declaration line, which Java allows for fields. The response
     * and the load-more flag are set later through their setters.
     */
    public VisitPlanEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    private ErrorInfo errorInfo;

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public VisitPlanResponse getResponse() {
        return response;
    }

    public void setResponse(VisitPlanResponse response) {
        this.response = response;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }
}
