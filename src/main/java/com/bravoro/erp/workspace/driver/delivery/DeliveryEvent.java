/*
 * Carries the outcome of one customer info request from DeliveryLogic to whatever receives posted
 * events. It holds a success flag, the error info, the response on success, and whether the
 * request was a load-more.
 */
package com.bravoro.erp.workspace.driver.delivery;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

public class DeliveryEvent extends BaseEvent {
    public ErrorInfo errorInfo;
    public DeliveryResponse response;
    private boolean isLoadMore;

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }


    /**
     * errorInfo is null when DeliveryLogic reports any failure other than an abnormal result.
     */
    public DeliveryEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public DeliveryResponse getResponse() {
        return response;
    }

    public void setResponse(DeliveryResponse response) {
        this.response = response;
    }
}
