/*
 * Carries one memo's details or the failure to load them. The flag and the error come from the
 * constructor; the response stays null until setResponse fills it in.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Posted when one memo's details arrive or fail.
 */
public class ReminderDetailEvent extends BaseEvent {

    private ReminderDetailResponse response;
    private ErrorInfo errorInfo;

    public ReminderDetailEvent(boolean isSuccess, ErrorInfo errorInfo) {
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
