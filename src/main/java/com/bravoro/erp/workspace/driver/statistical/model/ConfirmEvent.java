/*
 * Carries the outcome of a confirm step as an event: a success flag handed to the base event, the
 * error details, and a payment type that callers set separately.
 */
package com.bravoro.erp.workspace.driver.statistical.model;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

public class ConfirmEvent extends BaseEvent {

    private int paymentType;
    private ErrorInfo errorInfo;

    /**
     * paymentType is not taken here, so it stays 0 until setPaymentType is called.
     */
    public ConfirmEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }
}
