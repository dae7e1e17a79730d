/*
 * Event holding the outcome of the user info request: a success flag, the server's error details
 * and, on success, the parsed HomeResponse.
 */
package com.bravoro.erp.workspace.home;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Outcome of the user info request.
 */
public class HomeEvent extends BaseEvent {
    /**
     * Null when the request failed without a server answer, that is, any failure type other than
     * ABNORMAL_RESULT in HomeLogic.
     */
    private ErrorInfo errorInfo;
    /**
     * Set only on success, so it stays null on failure events.
     */
    private HomeResponse response;

    public HomeEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public HomeResponse getResponse() {
        return response;
    }

    public void setResponse(HomeResponse response) {
        this.response = response;
    }
}
