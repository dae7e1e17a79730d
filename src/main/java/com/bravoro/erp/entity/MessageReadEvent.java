/*
 * Carries the outcome of marking a message read. The flag and the error come from the constructor.
 * The response can be stored with setReadResponse, but no getter returns it, so subscribers read
 * only isSuccess and getErrorInfo.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Posted when marking a message read succeeds or fails.
 */
public class MessageReadEvent extends BaseEvent {

    private MessageReadResponse response;
    private ErrorInfo errorInfo;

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
