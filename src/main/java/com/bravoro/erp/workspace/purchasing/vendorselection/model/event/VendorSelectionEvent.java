/*
 * Reports the result of a supplier or vendor search. The success flag goes to BaseEvent and the
 * error info is fixed when the event is built. The VendorSelectionResponse is attached afterwards
 * by its setter. A receiver should check success before reading the response, because the response
 * stays null until it is set.
 */
package com.bravoro.erp.workspace.purchasing.vendorselection.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.purchasing.vendorselection.model.entity.VendorSelectionResponse;

/**
 * 供应商/供货商搜索请求结果事件
 */
public class VendorSelectionEvent extends BaseEvent {
    private ErrorInfo errorInfo;

    private VendorSelectionResponse vendorSelectionResponse;

    public VendorSelectionEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public VendorSelectionResponse getVendorSelectionResponse() {
        return vendorSelectionResponse;
    }

    public void setVendorSelectionResponse(VendorSelectionResponse vendorSelectionResponse) {
        this.vendorSelectionResponse = vendorSelectionResponse;
    }
}
