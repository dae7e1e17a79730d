/*
 * Carries the outcome of a performance request: a success flag passed to BaseEvent, optional error
 * details, the parsed response, an int type tag and a flag for whether more data follows. Only the
 * constructor arguments are set at creation; type stays 0, response null and isMore false until
 * their setters are called.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

public class PerformanceEvent extends BaseEvent {
    private int type;
    private PerformanceResponse response;
    /**
     * Exposed through isMore() and setMore(), the bean accessor pair for a boolean property named
     * more.
     */
    private boolean isMore;
    public PerformanceEvent(boolean isSuccess, ErrorInfo errorInfo) {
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

    /**
     * Declared below its accessors but filled by the constructor, so it holds the given value,
     * possibly null, from creation on.
     */
    private ErrorInfo errorInfo;

    public PerformanceResponse getResponse() {
        return response;
    }

    public void setResponse(PerformanceResponse response) {
        this.response = response;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
