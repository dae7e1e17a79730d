/*
 * Reports the result of the selected product detail request. The success flag and the error info
 * are set at construction, while the response and the request type are attached through setters.
 */
package com.bravoro.erp.workspace.purchasing.product.info.model;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * 选中商品详情(GetPOProductRefresh)请求结果事件, requestType 为发起请求时的编辑类型
 */
public class SelectProductEvent extends BaseEvent {
    private ErrorInfo errorInfo;

    private SelectionProductResponse response;

    /**
     * Repeats the edit type given when the request was sent, so the handler knows which edit the
     * details belong to. It reads 0 until setRequestType is called.
     */
    private int requestType;

    public SelectProductEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public SelectionProductResponse getResponse() {
        return response;
    }

    public void setResponse(SelectionProductResponse response) {
        this.response = response;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }
}
