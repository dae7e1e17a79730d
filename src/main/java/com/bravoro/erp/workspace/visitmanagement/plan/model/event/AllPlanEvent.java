/*
 * Result of a plan list request posted as an event. The success flag lives in BaseEvent, the
 * RecommendVisitResponse is filled on success and ErrorInfo on failure. isLoadMore tells the
 * receiver whether to append a page or replace the list.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.visitmanagement.plan.model.response.RecommendVisitResponse;

public class AllPlanEvent extends BaseEvent {
    private RecommendVisitResponse response;
    private ErrorInfo errorInfo;
    private boolean isLoadMore;

    /**
     * Only the flag and the error are set here. The response and the load-more flag must be set
     * afterwards, and isLoadMore is false until then.
     */
    public AllPlanEvent(boolean isSuccess, ErrorInfo errorInfo) {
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
