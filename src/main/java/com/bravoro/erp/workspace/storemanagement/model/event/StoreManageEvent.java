/*
 * Result event for a store list request, with a success flag via BaseEvent, error details, the
 * response and whether the request was a load-more page.
 */
package com.bravoro.erp.workspace.storemanagement.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.storemanagement.model.response.StoreManageResponse;

public class StoreManageEvent extends BaseEvent {

    private StoreManageResponse response;
    /**
     * Defaults to false, so a caller that never calls setLoadMore reads the result as a first
     * load.
     */
    private boolean isLoadMore;

    private ErrorInfo errorInfo;
    /**
     * The only constructor, so every instance states its success and error; response stays null
     * until setResponse is called.
     */
    public StoreManageEvent(boolean success,ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public StoreManageResponse getResponse() {
        return response;
    }

    public void setResponse(StoreManageResponse response) {
        this.response = response;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }
}
