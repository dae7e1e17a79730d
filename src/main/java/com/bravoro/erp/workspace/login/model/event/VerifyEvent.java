/*
 * Event holding the outcome of a verify request: a success flag, the server's error details and
 * the VerifyResponse once setResponse is called.
 */
package com.bravoro.erp.workspace.login.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.login.model.entity.VerifyResponse;

public class VerifyEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    /**
     * Null until setResponse is called.
     */
    private VerifyResponse response;

    public VerifyEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public VerifyResponse getResponse() {
        return response;
    }

    public void setResponse(VerifyResponse response) {
        this.response = response;
    }
}
