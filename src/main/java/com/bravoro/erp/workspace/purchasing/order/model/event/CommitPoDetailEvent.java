/*
 * Result event for committing a purchase-order detail, built from a bare success flag, a response
 * (marked successful), or an ErrorInfo handed to RequestEvent.
 */
package com.bravoro.erp.workspace.purchasing.order.model.event;

import com.bravoro.erp.base.event.RequestEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.purchasing.order.model.response.GetNetPoDetailResponse;

public class CommitPoDetailEvent extends RequestEvent {
    private GetNetPoDetailResponse response;

    /**
     * Leaves response null even when isSuccess is true.
     */
    public CommitPoDetailEvent(boolean isSuccess) {
        super(isSuccess);
    }

    public CommitPoDetailEvent(GetNetPoDetailResponse response) {
        super(true);
        this.response = response;
    }

    public CommitPoDetailEvent(ErrorInfo errorInfo) {
        super(errorInfo);
    }

    public GetNetPoDetailResponse getResponse() {
        return response;
    }
}
