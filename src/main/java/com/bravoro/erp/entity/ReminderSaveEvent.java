/*
 * Carries the outcome of saving a memo. Its answer is held as a ReminderDetailResponse, the same
 * type as a memo's details; it stays null until setResponse fills it in.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Posted when saving a memo succeeds or fails.
 */
public class ReminderSaveEvent extends BaseEvent {

    private ReminderDetailResponse response;
    private ErrorInfo errorInfo;

    public ReminderSaveEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public ReminderDetailResponse getResponse() {
        return response;
    }

    public void setResponse(ReminderDetailResponse response) {
        this.response = response;
    }
}
