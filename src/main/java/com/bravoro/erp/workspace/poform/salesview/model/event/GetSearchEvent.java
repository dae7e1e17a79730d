package com.bravoro.erp.workspace.poform.salesview.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.poform.salesview.model.response.GetSearchResponse;

/**
 * Posted by SalesViewLogic.getSearchCondition with the filter option lists. errorInfo is null when a failure had no server answer.
 */
public class GetSearchEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private GetSearchResponse response;

    public GetSearchEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public GetSearchResponse getResponse() {
        return response;
    }

    public void setResponse(GetSearchResponse response) {
        this.response = response;
    }
}
