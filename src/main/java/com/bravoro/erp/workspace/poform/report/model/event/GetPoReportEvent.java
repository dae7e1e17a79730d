/*
 * Carries the result of a purchase order report request back to the screen: a success flag handed
 * to the base event, error details on failure, the parsed response on success, and whether the
 * request fetched a further page, so the receiver can append rows instead of replacing them.
 */
package com.bravoro.erp.workspace.poform.report.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.poform.report.model.response.PoReportResponse;

public class GetPoReportEvent extends BaseEvent {
    private ErrorInfo errorInfo;

    private PoReportResponse response;

    private boolean isLoadMore;

    /**
     * Only the success flag and error are set here; the response and load-more flag stay null and
     * false unless the setters are called afterwards.
     */
    public GetPoReportEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public PoReportResponse getResponse() {
        return response;
    }

    public void setResponse(PoReportResponse response) {
        this.response = response;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }
}
