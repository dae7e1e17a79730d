/*
 * Carries one query's outcome. The constructor fixes the success flag, which is handed to
 * BaseEvent, and the error info. The product list is attached afterwards with setResponse, so
 * getResponse returns null until that call.
 */
package com.bravoro.erp.workspace.warehouse.picking.pickquery.model;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * 未注册商品查询结果
 */
public class PickingQueryEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private UnRegisterProductList response;

    /**
     * Either argument may describe a failure; errorInfo is stored as given, including null.
     */
    public PickingQueryEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public UnRegisterProductList getResponse() {
        return response;
    }

    public void setResponse(UnRegisterProductList response) {
        this.response = response;
    }
}
