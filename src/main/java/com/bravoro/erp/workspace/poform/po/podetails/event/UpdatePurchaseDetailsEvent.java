/*
 * Event that carries the outcome of saving purchase details. It bundles the success flag, any
 * server error info, the parsed response, and whether the save was asked to quit afterwards.
 */
package com.bravoro.erp.workspace.poform.po.podetails.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.poform.po.podetails.response.PurchaseDetailsResponse;

public class UpdatePurchaseDetailsEvent extends BaseEvent {
    private PurchaseDetailsResponse response;
    /**
     * Set only on the success path. A failed save always arrives with false.
     */
    private boolean isQuit;
    private ErrorInfo errorInfo;

    public boolean isQuit() {
        return isQuit;
    }

    public void setQuit(boolean quit) {
        isQuit = quit;
    }

    /**
     * Error info may be null. That happens when the failure was not an abnormal server result.
     */
    public UpdatePurchaseDetailsEvent(boolean isMethodCallSuccess, ErrorInfo errorInfo) {
        super(isMethodCallSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public PurchaseDetailsResponse getResponse() {
        return response;
    }

    public void setResponse(PurchaseDetailsResponse response) {
        this.response = response;
    }
}
