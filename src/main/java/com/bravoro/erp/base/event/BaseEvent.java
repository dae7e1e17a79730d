package com.bravoro.erp.base.event;

/**
 * Base of the events a Logic posts on EventBus when a request ends: whether it succeeded.
 */
public class BaseEvent {

    protected boolean isSuccess;

    public BaseEvent() {
    }

    public BaseEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
