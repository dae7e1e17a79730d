/*
 * Event that carries the outcome of the arrival-time request. The response is set only on success
 * and stays null when the call fails.
 */
package com.bravoro.erp.workspace.poform.po.podetails.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.workspace.poform.po.podetails.response.GetArrivalTimeResponse;

public class GetArrivalTimeEvent extends BaseEvent {
    private GetArrivalTimeResponse response;

    public GetArrivalTimeEvent(boolean isMethodCallSuccess) {
        super(isMethodCallSuccess);
    }

    public GetArrivalTimeResponse getResponse() {
        return response;
    }

    public void setResponse(GetArrivalTimeResponse response) {
        this.response = response;
    }
}
