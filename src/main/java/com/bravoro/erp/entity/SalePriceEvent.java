/*
 * Carries one page of sale prices, or the failure to load it, to EventBus subscribers. The flag
 * and the error come from the constructor; the response, type and isMore are set afterwards.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Posted when a page of sale prices arrives or fails.
 */
public class SalePriceEvent extends BaseEvent {

    private SalePriceResponse response;
    private ErrorInfo errorInfo;
    /**
     * Type stays null and isMore stays false until the poster sets them; subscribers get back
     * exactly what was set.
     */
    private String type;
    private boolean isMore;

    public SalePriceEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public SalePriceResponse getResponse() {
        return response;
    }

    public void setResponse(SalePriceResponse response) {
        this.response = response;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
