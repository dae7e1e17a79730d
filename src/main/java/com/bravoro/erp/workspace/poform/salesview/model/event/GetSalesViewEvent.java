/*
 * Carries the outcome of a sales-view request: the success flag passed to BaseEvent, an ErrorInfo,
 * the parsed response, and whether the request was loading a further page.
 */
package com.bravoro.erp.workspace.poform.salesview.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.poform.salesview.model.response.GetSalesViewResponse;

/**
 * 订货汇总一级结果事件
 */

public class GetSalesViewEvent extends BaseEvent {
    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    private boolean isLoadMore;
    private GetSalesViewResponse response;
    private ErrorInfo errorInfo;

    /**
     * Only the flag and error are set here. response stays null and isLoadMore stays false until
     * their setters are called.
     */
    public GetSalesViewEvent(boolean isSucceed, ErrorInfo errorInfo) {
        super(isSucceed);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public GetSalesViewResponse getResponse() {
        return response;
    }

    public void setResponse(GetSalesViewResponse response) {
        this.response = response;
    }
}
