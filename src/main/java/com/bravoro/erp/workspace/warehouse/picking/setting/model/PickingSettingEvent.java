/*
 * Carries the result of one picking-setting call to subscribers: the success flag goes to
 * BaseEvent, alongside error info, an operation type fixed at construction, and the parsed product
 * list when the sender sets one.
 */
package com.bravoro.erp.workspace.warehouse.picking.setting.model;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

public class PickingSettingEvent extends BaseEvent {

    private int type;

    /**
     * Type codes 0 to 3, read back through getType; they are a separate set from the request keys.
     */
    public static final int PICKING_ADD = 0;

    public static final int PICKING_DELETE = 1;

    public static final int PICKING_GET_ALL = 2;

    public static final int PICKING_CLEAR = 3;

    public ErrorInfo errorInfo;

    public RegisterProductList response;

    public PickingSettingEvent(boolean isSuccess, ErrorInfo errorInfo,int type) {
        super(isSuccess);
        this.errorInfo = errorInfo;
        this.type = type;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public RegisterProductList getResponse() {
        return response;
    }

    public void setResponse(RegisterProductList response) {
        this.response = response;
    }
    public int getType() {
        return type;
    }
}
