/*
 * Carries the outcome of the home page request to EventBus subscribers. The success flag goes to
 * BaseEvent and the error is given to the constructor; the response is filled in later by
 * setResponse and stays null until then.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Posted when the home page data (HomeFragmentLogic) arrives or fails.
 */
public class HomePageEvent extends BaseEvent {

    private HomePageResponse response;
    private ErrorInfo errorInfo;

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
