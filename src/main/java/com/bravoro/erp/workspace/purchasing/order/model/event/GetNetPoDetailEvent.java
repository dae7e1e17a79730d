/*
 * Result event for fetching a purchase-order detail, with success and failure constructors like
 * the other RequestEvent subclasses; unlike most, its response can also be replaced after
 * construction.
 */
package com.bravoro.erp.workspace.purchasing.order.model.event;

import com.bravoro.erp.base.event.RequestEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.purchasing.order.model.response.GetNetPoDetailResponse;

public class GetNetPoDetailEvent extends RequestEvent {
    /**
     * Protected, so subclasses can read or replace it directly, as setResponse does for other
     * callers.
     */
    protected GetNetPoDetailResponse response;

    public GetNetPoDetailEvent(boolean isSuccess) {
        super(isSuccess);
    }

    public GetNetPoDetailEvent(GetNetPoDetailResponse response) {
        super(true);

        this.response = response;
    }

    /**
     * Leaves response null; the error is held by RequestEvent.
     */
    public GetNetPoDetailEvent(ErrorInfo errorInfo) {
        super(errorInfo);
    }

    public GetNetPoDetailResponse getResponse() {
        return response;
    }

    public void setResponse(GetNetPoDetailResponse response) {
        this.response = response;
    }

    @Override
    public String toString() {
        // Reads errorInfo from RequestEvent, so that field must stay visible to subclasses.
        return "GetNetPoDetailEvent{" +
                "response=" + response +
                ", errorInfo=" + errorInfo +
                "} " + super.toString();
    }
}
