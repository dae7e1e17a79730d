package com.bravoro.erp.base.event;

import com.bravoro.erp.network.response.ErrorInfo;

/**
 * An event that carries the server's error of a failed request (BaseLogic.handleRequestEvent).
 */
public class RequestEvent extends BaseEvent {

    protected ErrorInfo errorInfo;

    public RequestEvent(boolean isSuccess) {
        super(isSuccess);
    }

    /**
     * A failed request with the server's error (null when there was no answer).
     */
    public RequestEvent(ErrorInfo errorInfo) {
        super(false);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }
}
