/*
 * Carries the outcome of a recommended-plan request: success flag, RecommendVisitResponse on
 * success, ErrorInfo on failure. A load-more flag lets the receiver choose between appending and
 * replacing.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.visitmanagement.plan.model.response.RecommendVisitResponse;

public class RecommendPlanEvent extends BaseEvent {
    private RecommendVisitResponse response;
    private boolean isLoadMore;
    private ErrorInfo errorInfo;

    /**
     * The constructor takes only the flag and the error. The response and load-more flag need
     * their setters, and the flag otherwise stays false.
     */
    public RecommendPlanEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public RecommendVisitResponse getResponse() {
        return response;
    }

    public void setResponse(RecommendVisitResponse response) {
        this.response = response;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }
}
