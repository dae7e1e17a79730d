/*
 * Carries the result of one purchase-list request to subscribers. The success flag goes to
 * BaseEvent and the error info comes through the constructor. The decoded response and the
 * load-more flag are set afterwards through setters.
 */
package com.bravoro.erp.workspace.poform.po.polist.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.poform.po.polist.response.PurchaseListResponse;

public class GetPurchaseListEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private PurchaseListResponse response;
    /**
     * 是否执行加载更多
     */
    private boolean isLoadMore;

    /**
     * The response and load-more flag are not constructor arguments, so they stay null and false
     * until set; the failure paths in PoListLogic never set a response.
     */
    public GetPurchaseListEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public PurchaseListResponse getResponse() {
        return response;
    }

    public void setResponse(PurchaseListResponse response) {
        this.response = response;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }
}
