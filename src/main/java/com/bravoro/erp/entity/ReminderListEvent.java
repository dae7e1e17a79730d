package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Outcome of the reminder list request.
 */
public class ReminderListEvent extends BaseEvent {

    private ErrorInfo errorInfo;
    private ReminderListResponse response;

    public ReminderListEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public ReminderListResponse getResponse() {
        return response;
    }

    public void setResponse(ReminderListResponse response) {
        this.response = response;
    }
}
