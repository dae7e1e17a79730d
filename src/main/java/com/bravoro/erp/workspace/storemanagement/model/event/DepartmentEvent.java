/*
 * Carries the outcome of the department list request. The flag and error are fixed at
 * construction, and the response is attached afterwards through setResponse.
 */
package com.bravoro.erp.workspace.storemanagement.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.storemanagement.model.response.DepartmentResponse;

/**
 * Result of the department list request.
 */
public class DepartmentEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private DepartmentResponse response;

    public DepartmentEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    /**
     * Returns null if setResponse was never called, so check it before reading the list.
     */
    public DepartmentResponse getResponse() {
        return response;
    }

    public void setResponse(DepartmentResponse response) {
        this.response = response;
    }
}
