package com.bravoro.erp.workspace.driver.payment.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Result of a payment query; on success errorInfo carries the server's message. errorInfo null means no network.
 */
public class QueryResultEvent extends BaseEvent {
    private ErrorInfo errorInfo;

    public QueryResultEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }
}
