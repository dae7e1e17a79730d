/*
 * Event holding the outcome of the unread message count request: a success flag, the server's
 * error details and, on success, the MsgCountResponse that holds the count.
 */
package com.bravoro.erp.workspace.home;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Outcome of the unread message count request.
 */
public class MsgCountEvent extends BaseEvent {
    /**
     * Null for failures other than ABNORMAL_RESULT in HomeLogic.getMsgCount.
     */
    private ErrorInfo errorInfo;
    /**
     * Set only on success; failure events leave it null.
     */
    private MsgCountResponse response;

    public MsgCountEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public MsgCountResponse getResponse() {
        return response;
    }

    public void setResponse(MsgCountResponse response) {
        this.response = response;
    }
}
