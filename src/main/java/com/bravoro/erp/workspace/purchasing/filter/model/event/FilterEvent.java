/*
 * Reports the result of loading the purchase order filter options. The success flag goes to
 * BaseEvent and the error info is fixed at construction. The FilterResponse is attached afterwards
 * through its setter and stays null until then.
 */
package com.bravoro.erp.workspace.purchasing.filter.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.purchasing.filter.model.response.FilterResponse;

/**
 * 采购单 筛选条件(状态/类型/站点)请求结果事件
 */
public class FilterEvent extends BaseEvent {
    private ErrorInfo errorInfo;

    private FilterResponse filterResponse;

    public FilterEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public FilterResponse getFilterResponse() {
        return filterResponse;
    }

    public void setFilterResponse(FilterResponse filterResponse) {
        this.filterResponse = filterResponse;
    }
}
