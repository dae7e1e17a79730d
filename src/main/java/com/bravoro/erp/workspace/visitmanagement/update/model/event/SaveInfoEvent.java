/*
 * Carries only a success flag and an error for the form save. Unlike the other visit events here,
 * it has no response field or setter.
 */
package com.bravoro.erp.workspace.visitmanagement.update.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Result of saving the visit form.
 */
public class SaveInfoEvent extends BaseEvent {
    private ErrorInfo errorInfo;

    public SaveInfoEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }
}
