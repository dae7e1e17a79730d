/*
 * Event object passing a success flag to BaseEvent and holding error info, a
 * CtmPerformanceResponse, a boolean flag and an int type.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

public class CtmPerformanceEvent extends BaseEvent {

    private CtmPerformanceResponse response;
    private ErrorInfo errorInfo;
    private boolean isMore;
    /**
     * No set of allowed values is checked here; any int is stored.
     */
    private int type;

    /**
     * Sets only the flag and error info; response stays null, isMore false and type 0 until their
     * setters run.
     */
    public CtmPerformanceEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public CtmPerformanceResponse getResponse() {
        return response;
    }

    public void setResponse(CtmPerformanceResponse response) {
        this.response = response;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
