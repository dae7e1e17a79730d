package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Outcome of the message centre request, one entry per category.
 */
public class MessageHomeEvent extends BaseEvent {

    private ErrorInfo errorInfo;
    private MessageHomeResponse response;

    public MessageHomeEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public MessageHomeResponse getResponse() {
        return response;
    }

    public void setResponse(MessageHomeResponse response) {
        this.response = response;
    }
}
