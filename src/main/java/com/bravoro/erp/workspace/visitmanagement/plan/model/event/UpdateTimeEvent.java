/*
 * Carries the outcome of moving a planned visit to another date. The flag and error come in
 * through the constructor, and the refreshed plan comes in later through setResponse.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.visitmanagement.plan.model.response.UpdateTimeResponse;

/**
 * Result of moving a planned visit to another date; carries the whole plan again.
 */
public class UpdateTimeEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private UpdateTimeResponse response;

    public UpdateTimeEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    /**
     * Null until setResponse has been called, because the constructor never fills it.
     */
    public UpdateTimeResponse getResponse() {
        return response;
    }

    public void setResponse(UpdateTimeResponse response) {
        this.response = response;
    }
}
