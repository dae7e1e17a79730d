package com.bravoro.erp.workspace.driver.payment.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Result of a cash payment; errorInfo null means no network.
 */
public class PaymentCashEvent extends BaseEvent {
    private ErrorInfo errorInfo;

    public PaymentCashEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }
}
