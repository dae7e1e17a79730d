/*
 * Event object carrying a success flag to BaseEvent, the error info given at construction, and a
 * CtmDetailResponse set afterwards.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

public class CtmDetailEvent extends BaseEvent {

    private CtmDetailResponse response;
    private ErrorInfo errorInfo;
    private boolean isMore;

    /**
     * Only the flag and error info are set here; response stays null and isMore false until their
     * setters run.
     */
    public CtmDetailEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public CtmDetailResponse getResponse() {
        return response;
    }

    public void setResponse(CtmDetailResponse response) {
        this.response = response;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
