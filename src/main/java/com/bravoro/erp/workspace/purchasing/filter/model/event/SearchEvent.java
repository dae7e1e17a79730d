/*
 * Carries the result of a purchase order condition search. The success flag goes to BaseEvent, the
 * error info is set at construction, and the raw BaseResponse is attached afterwards by its
 * setter.
 */
package com.bravoro.erp.workspace.purchasing.filter.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * 采购单 条件搜索请求结果事件
 */
public class SearchEvent extends BaseEvent {
    private ErrorInfo errorInfo;

    private BaseResponse baseResponse;

    public SearchEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public void setBaseResponse(BaseResponse baseResponse) {
        this.baseResponse = baseResponse;
    }
}
