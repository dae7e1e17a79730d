/*
 * Carries the outcome of one category's message request to EventBus subscribers. The flag and the
 * error are set when it is built; the response stays null until setResponse fills it in.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Posted when the messages of one category arrive or fail.
 */
public class MessageListEvent extends BaseEvent {

    private MessageListResponse response;
    private ErrorInfo errorInfo;

    public MessageListEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public MessageListResponse getResponse() {
        return response;
    }

    public void setResponse(MessageListResponse response) {
        this.response = response;
    }
}
