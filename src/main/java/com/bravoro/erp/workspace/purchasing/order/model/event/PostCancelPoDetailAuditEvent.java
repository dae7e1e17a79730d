/*
 * Result event for cancelling a purchase-order detail audit: success may carry the returned detail
 * response, and failure passes its ErrorInfo to RequestEvent.
 */
package com.bravoro.erp.workspace.purchasing.order.model.event;

import com.bravoro.erp.base.event.RequestEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.purchasing.order.model.response.GetNetPoDetailResponse;

public class PostCancelPoDetailAuditEvent extends RequestEvent {
    private GetNetPoDetailResponse response;

    /**
     * Leaves response null regardless of isSuccess.
     */
    public PostCancelPoDetailAuditEvent(boolean isSuccess) {
        super(isSuccess);
    }

    public PostCancelPoDetailAuditEvent(GetNetPoDetailResponse response) {
        super(true);
        this.response = response;
    }

    public PostCancelPoDetailAuditEvent(ErrorInfo errorInfo) {
        super(errorInfo);
    }

    public GetNetPoDetailResponse getResponse() {
        return response;
    }
}
