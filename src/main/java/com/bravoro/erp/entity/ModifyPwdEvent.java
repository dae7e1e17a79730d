/*
 * Carries the outcome of a password change. The flag and the error come from the constructor. The
 * response can be stored, but it has no getter, so subscribers act on isSuccess and getErrorInfo
 * alone.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Posted when changing the password succeeds or fails.
 */
public class ModifyPwdEvent extends BaseEvent {

    private ModifyPwdResponse response;
    private ErrorInfo errorInfo;

    public ModifyPwdEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setResponse(ModifyPwdResponse response) {
        this.response = response;
    }
}
