package com.bravoro.erp.workspace.driver.payment.event;

import com.bravoro.erp.base.event.BaseEvent;

/**
 * Outcome of a QR payment as the driver confirmed it in the pay result dialog: true when the
 * server reported the order paid.
 */
public class PayResultEvent extends BaseEvent {

    public PayResultEvent(boolean isSuccess) {
        super(isSuccess);
    }
}
