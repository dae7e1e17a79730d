/*
 * Carries a store details result for the details screen. It has the same shape as
 * UpdateDetailsEvent and wraps the same StoreDetailsResponse type, but it is a separate class.
 */
package com.bravoro.erp.workspace.storemanagement.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.storemanagement.model.response.StoreDetailsResponse;

/**
 * Result of a store details request for the details screen.
 */
public class StoreDetailsEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private StoreDetailsResponse response;

    public StoreDetailsEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    /**
     * Null until setResponse has been called, because the constructor sets only the flag and
     * error.
     */
    public StoreDetailsResponse getResponse() {
        return response;
    }

    public void setResponse(StoreDetailsResponse response) {
        this.response = response;
    }
}
