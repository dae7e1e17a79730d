/*
 * Event that carries the outcome of the warehouse-and-area request. It holds a response only when
 * the call succeeded, so failure handlers must expect null.
 */
package com.bravoro.erp.workspace.poform.po.podetails.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.workspace.poform.po.podetails.response.GetWarehouseAreaResponse;

public class GetWarehouseAreaEvent extends BaseEvent {
    private GetWarehouseAreaResponse response;

    public GetWarehouseAreaEvent(boolean isMethodCallSuccess) {
        super(isMethodCallSuccess);
    }

    public GetWarehouseAreaResponse getResponse() {
        return response;
    }

    public void setResponse(GetWarehouseAreaResponse response) {
        this.response = response;
    }
}
