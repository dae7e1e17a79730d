package com.bravoro.erp.workspace.driver.payment.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.driver.payment.model.PaymentResponse;

/**
 * Result of the payment info request: amounts and pay options on success; errorInfo null means no network.
 */
public class PaymentInfoEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private PaymentResponse response;

    public PaymentInfoEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public PaymentResponse getResponse() {
        return response;
    }

    public void setResponse(PaymentResponse response) {
        this.response = response;
    }
}
