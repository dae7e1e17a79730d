/*
 * Carries the outcome of an auto-picking request on the event bus: the success flag passed to
 * BaseEvent, the ErrorInfo, the parsed AutoPickingBean attached afterwards through setResponse,
 * and a type that tells refresh results from finish results.
 */
package com.bravoro.erp.workspace.warehouse.picking.autopicking.model;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

public class AutoPickingEvent extends BaseEvent {
    public AutoPickingBean response;
    public ErrorInfo errorInfo;
    /**
     * Set only in the constructor and has no setter; compare it against PICKING_REFRESH or
     * PICKING_FINISH, whose values 0 and 1 match the constants in AutoPickingRequest.
     */
    private int type;
    public static final int PICKING_REFRESH = 0;
    public static final int PICKING_FINISH = 1;

    public AutoPickingEvent(boolean isSuccess,ErrorInfo errorInfo,int mType){
        super(isSuccess);
        this.errorInfo = errorInfo;
        type = mType;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public AutoPickingBean getResponse() {
        return response;
    }

    public void setResponse(AutoPickingBean response) {
        this.response = response;
    }

    public int getType() {
        return type;
    }
}
