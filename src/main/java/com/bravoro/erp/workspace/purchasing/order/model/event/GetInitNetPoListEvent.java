/*
 * Outcome of the initial purchase-order list fetch, mirroring the filter event: success carries a
 * GetPoListResponse and a refresh flag, while failure carries an ErrorInfo and forces the success
 * flag to false.
 */
package com.bravoro.erp.workspace.purchasing.order.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.purchasing.order.model.response.GetPoListResponse;

public class GetInitNetPoListEvent extends BaseEvent {
    private GetPoListResponse response;
    private ErrorInfo errorInfo;
    private boolean isRefresh;

    /**
     * Bare flag; response and errorInfo remain null.
     */
    public GetInitNetPoListEvent(boolean isSuccess) {
        super(isSuccess);
    }

    public GetInitNetPoListEvent(ErrorInfo errorInfo) {
        super(false);

        this.errorInfo = errorInfo;
    }

    /**
     * Always successful; isRefresh is set only through this constructor.
     */
    public GetInitNetPoListEvent(boolean isRefresh, GetPoListResponse response) {
        super(true);

        this.isRefresh = isRefresh;
        this.response = response;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public GetPoListResponse getResponse() {
        return response;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    @Override
    public String toString() {
        // errorInfo and isRefresh are left out of this text.
        return "GetInitNetPoListEvent{" +
                "response=" + response +
                "} " + super.toString();
    }
}
