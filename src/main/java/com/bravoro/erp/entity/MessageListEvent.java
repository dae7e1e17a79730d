package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Outcome of the message list request of one category.
 */
public class MessageListEvent extends BaseEvent {

    private ErrorInfo errorInfo;
    private MessageListResponse response;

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
