/*
 * Built with the success flag, which BaseEvent keeps, and any error details. The
 * StatisticalTablesResponse is attached later through setResponse, so getResponse returns null
 * until then and stays null on any event where it is never set.
 */
package com.bravoro.erp.workspace.driver.statistical.model;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Result of a reject/loss quantity change; errorInfo null means no network.
 */
public class SetLossEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    /**
     * Has the same type as the response carried by StatisticalTablesEvent.
     */
    private StatisticalTablesResponse response;

    public SetLossEvent(boolean isSuccess, ErrorInfo errorInfo) {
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
