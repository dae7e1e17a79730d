/*
 * Carries the outcome of loading reference data. The constructor takes the flag and error, and the
 * VisitRefResponse is added later through setResponse.
 */
package com.bravoro.erp.workspace.visitmanagement.update.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.visitmanagement.update.model.response.VisitRefResponse;

/**
 * Result of loading the visit's reference data.
 */
public class VisitRefEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private VisitRefResponse response;

    public VisitRefEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    /**
     * Null until setResponse has been called, because the constructor leaves it unset.
     */
    public VisitRefResponse getResponse() {
        return response;
    }

    public void setResponse(VisitRefResponse response) {
        this.response = response;
    }
}
