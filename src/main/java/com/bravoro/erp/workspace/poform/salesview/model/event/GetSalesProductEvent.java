package com.bravoro.erp.workspace.poform.salesview.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.poform.salesview.model.response.GetSalesProductResponse;

/**
 * Posted by SalesViewLogic.getSalesProductDetails with one product's details. errorInfo is null when a failure had no server answer.
 */
public class GetSalesProductEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private GetSalesProductResponse response;

    public GetSalesProductEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public GetSalesProductResponse getResponse() {
        return response;
    }

    public void setResponse(GetSalesProductResponse response) {
        this.response = response;
    }
}
