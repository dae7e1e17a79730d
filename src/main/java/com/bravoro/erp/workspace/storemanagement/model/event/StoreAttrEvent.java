/*
 * Carries the outcome of the store attribute request. The flag and error come in through the
 * constructor, and the response is set separately afterwards.
 */
package com.bravoro.erp.workspace.storemanagement.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.storemanagement.model.response.StoreAttrResponse;

/**
 * Result of the store attribute request.
 */
public class StoreAttrEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private StoreAttrResponse response;

    public StoreAttrEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    /**
     * Stays null until setResponse runs, because nothing in the constructor fills it.
     */
    public StoreAttrResponse getResponse() {
        return response;
    }

    public void setResponse(StoreAttrResponse response) {
        this.response = response;
    }
}
