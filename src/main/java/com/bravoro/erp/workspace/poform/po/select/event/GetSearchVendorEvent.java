package com.bravoro.erp.workspace.poform.po.select.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.poform.po.select.response.SearchVendorResponse;

/**
 * Posted by SearchLogic.getSearchVendorList with the vendors found. errorInfo is null when a failure had no server answer.
 */
public class GetSearchVendorEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private SearchVendorResponse response;

    public GetSearchVendorEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public SearchVendorResponse getResponse() {
        return response;
    }

    public void setResponse(SearchVendorResponse response) {
        this.response = response;
    }
}
