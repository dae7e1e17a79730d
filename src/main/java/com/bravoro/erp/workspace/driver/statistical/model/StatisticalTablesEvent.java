/*
 * Holds the success flag through BaseEvent and the error details from the constructor. The
 * StatisticalTablesResponse is attached after construction with setResponse, so getResponse
 * returns null until that call and on any event that never gets it.
 */
package com.bravoro.erp.workspace.driver.statistical.model;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Result of the delivery order detail request; errorInfo null means no network.
 */
public class StatisticalTablesEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private StatisticalTablesResponse response;

    public StatisticalTablesEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public StatisticalTablesResponse getResponse() {
        return response;
    }

    public void setResponse(StatisticalTablesResponse response) {
        this.response = response;
    }
}
