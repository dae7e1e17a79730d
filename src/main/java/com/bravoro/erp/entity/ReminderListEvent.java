/*
 * Carries the memo list or the failure to load it to EventBus subscribers. The flag and the error
 * are set when it is built; the response stays null until setResponse fills it in.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Posted when the memo list arrives or fails.
 */
public class ReminderListEvent extends BaseEvent {

    private ReminderListResponse response;
    private ErrorInfo errorInfo;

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
