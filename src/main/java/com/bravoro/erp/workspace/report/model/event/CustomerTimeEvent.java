/*
 * Carries the time options for the customer performance report. It reuses ReportTimeResponse like
 * the other report time events, but as its own class, so a receiver can tell these options apart
 * by type. The response is set after construction.
 */
package com.bravoro.erp.workspace.report.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.report.model.response.ReportTimeResponse;

/**
 * 客户业绩报表时间选项
 */
public class CustomerTimeEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private ReportTimeResponse response;

    public CustomerTimeEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public ReportTimeResponse getResponse() {
        return response;
    }

    public void setResponse(ReportTimeResponse response) {
        this.response = response;
    }
}
