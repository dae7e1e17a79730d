/*
 * Carries the outcome of the customer lookup. The success flag and error go in through the
 * constructor, and the parsed response is attached afterwards with setResponse.
 */
package com.bravoro.erp.workspace.storemanagement.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.storemanagement.model.response.CustomerValidResponse;

/**
 * Result of the customer lookup by mobile phone.
 */
public class CustomerValidEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private CustomerValidResponse response;

    public CustomerValidEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    /**
     * Null until setResponse has been called, because the constructor leaves it unset.
     */
    public CustomerValidResponse getResponse() {
        return response;
    }

    public void setResponse(CustomerValidResponse response) {
        this.response = response;
    }
}
