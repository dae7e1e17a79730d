package com.bravoro.erp.workspace.poform.salesview.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.network.response.BaseResponse;

/**
 * Posted by SalesViewLogic.setProductMemo once the memo request ends. errorInfo is null when a failure had no server answer.
 */
public class UpdateSalesMemoEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private BaseResponse response;

    public UpdateSalesMemoEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public BaseResponse getResponse() {
        return response;
    }

    public void setResponse(BaseResponse response) {
        this.response = response;
    }
}
