package com.bravoro.erp.workspace.poform.salesview.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.poform.salesview.model.response.GetAttachInfoResponse;

/**
 * Posted by SalesViewLogic.getAttachPO with the orders the selection can be attached to. errorInfo is null when a failure had no server answer.
 */
public class GetAttachInfoEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private GetAttachInfoResponse response;

    public GetAttachInfoEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public GetAttachInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetAttachInfoResponse response) {
        this.response = response;
    }
}
