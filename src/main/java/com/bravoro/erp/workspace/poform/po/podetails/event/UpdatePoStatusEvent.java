package com.bravoro.erp.workspace.poform.po.podetails.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.poform.po.podetails.response.PurchaseDetailsResponse;

/**
 * Posted by PoDetailsLogic.updatePurchaseStatus with the order as changed by the server. errorInfo is null when a failure had no server answer.
 */
public class UpdatePoStatusEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private PurchaseDetailsResponse response;

    public UpdatePoStatusEvent(boolean isSuccess, ErrorInfo errorInfo) {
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
