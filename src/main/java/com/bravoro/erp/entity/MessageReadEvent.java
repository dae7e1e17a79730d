package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Outcome of marking one message read.
 */
public class MessageReadEvent extends BaseEvent {

    private ErrorInfo errorInfo;
    private MessageReadResponse response;

    public MessageReadEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setReadResponse(MessageReadResponse response) {
        this.response = response;
    }
}
