/*
 * Event holding the outcome of the launch request: a success flag, the server's error details and
 * the parsed LaunchResponse once setResponse is called.
 */
package com.bravoro.erp.workspace.launch.model;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

public class LaunchEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    /**
     * Null until setResponse is called, so failure events do not carry it.
     */
    private LaunchResponse response;

    public LaunchEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public LaunchResponse getResponse() {
        return response;
    }

    public void setResponse(LaunchResponse response) {
        this.response = response;
    }
}
