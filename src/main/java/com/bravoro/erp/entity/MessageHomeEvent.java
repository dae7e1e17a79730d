/*
 * Carries the outcome of the message category request to EventBus subscribers. The flag and the
 * error come from the constructor; the response stays null until setResponse fills it in.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Posted when the message categories arrive or fail.
 */
public class MessageHomeEvent extends BaseEvent {

    private MessageHomeResponse response;
    private ErrorInfo errorInfo;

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
