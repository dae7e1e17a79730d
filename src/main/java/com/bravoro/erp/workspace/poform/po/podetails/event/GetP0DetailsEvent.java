package com.bravoro.erp.workspace.poform.po.podetails.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.poform.po.podetails.response.PurchaseDetailsResponse;

/**
 * Posted by PoDetailsLogic.getPoDetails with the loaded order. errorInfo is null when a failure had no server answer.
 */
public class GetP0DetailsEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private PurchaseDetailsResponse response;

    public GetP0DetailsEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public PurchaseDetailsResponse getResponse() {
        return response;
    }

    public void setResponse(PurchaseDetailsResponse response) {
        this.response = response;
    }
}
