/*
 * Reports the result of loading the product categories and the product list. The success flag goes
 * to BaseEvent, the error info is fixed at construction, and the ProductListResponse is attached
 * later by its setter. The response is null until that setter runs.
 */
package com.bravoro.erp.workspace.purchasing.product.info.model;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * 商品分类及商品列表请求结果事件
 */
public class ProductListEvent extends BaseEvent {
    private ErrorInfo errorInfo;

    private ProductListResponse response;

    public ProductListEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public ProductListResponse getResponse() {
        return response;
    }

    public void setResponse(ProductListResponse response) {
        this.response = response;
    }
}
