package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Outcome of a sale price request. type "0" is the price list; isMore tells a load-more page from
 * a refresh.
 */
public class SalePriceEvent extends BaseEvent {

    private ErrorInfo errorInfo;
    private SalePriceResponse response;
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
