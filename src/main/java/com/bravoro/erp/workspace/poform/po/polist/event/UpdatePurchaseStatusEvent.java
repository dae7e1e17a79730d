/*
 * Event telling subscribers whether a purchase status update succeeded, with error details, and
 * which list row it was for.
 */
package com.bravoro.erp.workspace.poform.po.polist.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Posted by PoListLogic.updatePurchaseStatus. Only the success event carries the row position.
 */
public class UpdatePurchaseStatusEvent extends BaseEvent {
    /**
     * Comes from the constructor and may be null.
     */
    private ErrorInfo errorInfo;
    /**
     * An int that is never set stays 0, so a failure event reports row 0; check isSuccess before
     * using it.
     */
    private int position;

    public UpdatePurchaseStatusEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
