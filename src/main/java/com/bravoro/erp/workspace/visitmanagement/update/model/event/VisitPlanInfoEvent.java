/*
 * Carries the outcome of loading the visit form. The flag and error come in at construction, and
 * the VisitInfoResponse is attached afterwards with setResponse.
 */
package com.bravoro.erp.workspace.visitmanagement.update.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.visitmanagement.update.model.response.VisitInfoResponse;

/**
 * Result of loading the visit form.
 */
public class VisitPlanInfoEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private VisitInfoResponse response;

    public VisitPlanInfoEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    /**
     * Null until setResponse has been called, because the constructor never sets it.
     */
    public VisitInfoResponse getResponse() {
        return response;
    }

    public void setResponse(VisitInfoResponse response) {
        this.response = response;
    }
}
