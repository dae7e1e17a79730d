package com.bravoro.erp.workspace.driver.payment.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.driver.payment.model.PaymentCodeResponse;

/**
 * Result of a payment code request: the amounts and the QR code info on success; errorInfo null means no network.
 */
public class PayCodeEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private PaymentCodeResponse response;

    public PayCodeEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public PaymentCodeResponse getResponse() {
        return response;
    }

    public void setResponse(PaymentCodeResponse response) {
        this.response = response;
    }
}
