/*
 * Delivers a PoDetail to subscribers; passing one marks success, while the boolean constructor
 * leaves poDetail null whatever the flag.
 */
package com.bravoro.erp.workspace.purchasing.order.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.workspace.purchasing.order.model.PoDetail;

public class GetLocalPoDetailEvent extends BaseEvent {
    private PoDetail poDetail;

    public GetLocalPoDetailEvent(boolean isSuccess) {
        super(isSuccess);
    }

    public GetLocalPoDetailEvent(PoDetail poDetail) {
        super(true);

        this.poDetail = poDetail;
    }

    public PoDetail getPoDetail() {
        return poDetail;
    }
}
