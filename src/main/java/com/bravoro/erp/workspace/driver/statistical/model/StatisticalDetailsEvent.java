/*
 * The success flag goes to BaseEvent and the error details are fixed at construction. The parsed
 * StatisticalDetailsResponse is added afterwards with setResponse, so it stays null on any event
 * for which setResponse is never called, such as a failure.
 */
package com.bravoro.erp.workspace.driver.statistical.model;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Result of the customer statistics request; errorInfo null means no network.
 */
public class StatisticalDetailsEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private StatisticalDetailsResponse response;

    public StatisticalDetailsEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public StatisticalDetailsResponse getResponse() {
        return response;
    }

    public void setResponse(StatisticalDetailsResponse response) {
        this.response = response;
    }
}
