/*
 * Event telling subscribers whether logout succeeded, with the server's error details.
 */
package com.bravoro.erp.workspace.login.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

public class LogoutEvent extends BaseEvent {
    private ErrorInfo errorInfo;

    public LogoutEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }
}
