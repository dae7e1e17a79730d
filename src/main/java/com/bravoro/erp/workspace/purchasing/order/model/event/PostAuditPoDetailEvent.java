/*
 * Result event for auditing a purchase-order detail, with flag, response and ErrorInfo
 * constructors like the other detail events.
 */
package com.bravoro.erp.workspace.purchasing.order.model.event;

import com.bravoro.erp.base.event.RequestEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.purchasing.order.model.response.GetNetPoDetailResponse;

public class PostAuditPoDetailEvent extends RequestEvent {
    private GetNetPoDetailResponse response;

    public PostAuditPoDetailEvent(boolean isSuccess) {
        super(isSuccess);
    }

    public PostAuditPoDetailEvent(GetNetPoDetailResponse response) {
        super(true);

        this.response = response;
    }

    public PostAuditPoDetailEvent(ErrorInfo errorInfo) {
        super(errorInfo);
    }

    public GetNetPoDetailResponse getResponse() {
        return response;
    }

    /**
     * Lets a handler swap in a different response after the event is built, independent of the
     * success flag.
     */
    public void setResponse(GetNetPoDetailResponse response) {
        this.response = response;
    }
}
