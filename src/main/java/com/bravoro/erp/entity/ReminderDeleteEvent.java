/*
 * Carries the outcome of deleting a memo. It has no response field: subscribers get only the
 * success flag and the error, both set when it is built.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Posted when deleting a memo succeeds or fails.
 */
public class ReminderDeleteEvent extends BaseEvent {

    private ErrorInfo errorInfo;

    public ReminderDeleteEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }
}
