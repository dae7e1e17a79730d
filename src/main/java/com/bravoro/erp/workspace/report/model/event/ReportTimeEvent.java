/*
 * Carries the time options for the sales performance report. It shares ReportTimeResponse with the
 * other report time events, but as a separate class, so a receiver can tell by type which report
 * the options belong to. The response is set after construction.
 */
package com.bravoro.erp.workspace.report.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.report.model.response.ReportTimeResponse;

/**
 * 销售业绩报表时间选项
 */
public class ReportTimeEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private ReportTimeResponse response;

    public ReportTimeEvent(boolean isSuccess, ErrorInfo errorInfo) {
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
