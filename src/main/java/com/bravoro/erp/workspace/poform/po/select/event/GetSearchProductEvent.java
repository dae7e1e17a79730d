package com.bravoro.erp.workspace.poform.po.select.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.poform.po.select.response.SearchProductResponse;

/**
 * Posted by SearchLogic.getSearchProductList with the products found. errorInfo is null when a failure had no server answer.
 */
public class GetSearchProductEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private SearchProductResponse response;

    public GetSearchProductEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public SearchProductResponse getResponse() {
        return response;
    }

    public void setResponse(SearchProductResponse response) {
        this.response = response;
    }
}
