package com.bravoro.erp.workspace.poform.po.polist.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.poform.po.polist.response.PurchaseQueryResponse;

/**
 * Posted by PoListLogic.getPurchaseQueryCondition with the purchaser and warehouse options. errorInfo is null when a failure had no server answer.
 */
public class GetPurchaseQueryEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private PurchaseQueryResponse response;

    public GetPurchaseQueryEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public PurchaseQueryResponse getResponse() {
        return response;
    }

    public void setResponse(PurchaseQueryResponse response) {
        this.response = response;
    }
}
