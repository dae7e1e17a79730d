/*
 * Result event for refreshing a purchase-order detail; every constructor also takes isExit, so
 * receivers get that flag on success and failure alike.
 */
package com.bravoro.erp.workspace.purchasing.order.model.event;

import com.bravoro.erp.base.event.RequestEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.purchasing.order.model.response.GetNetPoDetailResponse;

public class RefreshPoDetailEvent extends RequestEvent {
    private GetNetPoDetailResponse response;
    /**
     * Set by all three constructors, unlike response.
     */
    private boolean isExit;

    /**
     * Bare flag; response stays null.
     */
    public RefreshPoDetailEvent(boolean isSuccess, boolean isExit) {
        super(isSuccess);

        this.isExit = isExit;
    }

    public RefreshPoDetailEvent(GetNetPoDetailResponse response, boolean isExit) {
        super(true);

        this.response = response;
        this.isExit = isExit;
    }

    /**
     * Failure path: the error goes to RequestEvent and response stays null.
     */
    public RefreshPoDetailEvent(ErrorInfo errorInfo, boolean isExit) {
        super(errorInfo);

        this.isExit = isExit;
    }

    public boolean isExit() {
        return isExit;
    }

    public GetNetPoDetailResponse getResponse() {
        return response;
    }
}
