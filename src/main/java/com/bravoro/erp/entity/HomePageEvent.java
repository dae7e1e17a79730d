package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Outcome of the home page request, with the cards when it succeeded.
 */
public class HomePageEvent extends BaseEvent {

    private ErrorInfo errorInfo;
    private HomePageResponse response;

    public HomePageEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public HomePageResponse getResponse() {
        return response;
    }

    public void setResponse(HomePageResponse response) {
        this.response = response;
    }
}
