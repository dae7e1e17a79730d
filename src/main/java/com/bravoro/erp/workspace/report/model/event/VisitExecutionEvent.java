/*
 * Carries the result of a visit execution report load: a success flag passed to the base event, an
 * error description, the parsed response and a refresh flag, each field read and written through
 * plain getters and setters.
 */
package com.bravoro.erp.workspace.report.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.report.model.response.VisitExecutionResponse;

/**
 * 拜访执行业务逻辑post
 */

public class VisitExecutionEvent extends BaseEvent {
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    ErrorInfo errorInfo;

    /**
     * Only the success flag and the error are set here, so response stays null and isRefresh stays
     * false until their setters run.
     */
    public VisitExecutionEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public VisitExecutionResponse getResponse() {
        return response;
    }

    public void setResponse(VisitExecutionResponse response) {
        this.response = response;
    }

    VisitExecutionResponse response;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    boolean isRefresh;
}
