/*
 * Event object that passes a success flag to BaseEvent and holds error info plus a
 * GetBackPwdResponse attached later by its setter.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

public class GetBackPwdEvent extends BaseEvent {

    private GetBackPwdResponse getBackPwdResponse;
    private ErrorInfo errorInfo;

    /**
     * The response field stays null until setGetBackPwdResponse is called.
     */
    public GetBackPwdEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public GetBackPwdResponse getGetBackPwdResponse() {
        return getBackPwdResponse;
    }

    public void setGetBackPwdResponse(GetBackPwdResponse getBackPwdResponse) {
        this.getBackPwdResponse = getBackPwdResponse;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }
}
