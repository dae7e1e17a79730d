/*
 * Carries the outcome of the location check against the store. The flag and error go in through
 * the constructor, and the LocateVisitResponse is set separately afterwards.
 */
package com.bravoro.erp.workspace.visitmanagement.update.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.visitmanagement.update.model.response.LocateVisitResponse;

/**
 * Result of checking the current position against the store.
 */
public class LocateVisitEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private LocateVisitResponse response;

    public LocateVisitEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    /**
     * Stays null until setResponse runs, because the constructor only fills the flag and error.
     */
    public LocateVisitResponse getResponse() {
        return response;
    }

    public void setResponse(LocateVisitResponse response) {
        this.response = response;
    }
}
