/*
 * Carries the outcome of a search condition request: a success flag passed to BaseEvent, error
 * details from the constructor, an int type tag and the parsed response. Type stays 0 and response
 * stays null until their setters run.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

public class SearchConditionEvent extends BaseEvent {
    private int type;
    private ErrorInfo errorInfo;
    private SearchConditionResponse response;

    public SearchConditionEvent(boolean isSuccess, ErrorInfo errorInfo) {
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

    public SearchConditionResponse getResponse() {
        return response;
    }

    public void setResponse(SearchConditionResponse response) {
        this.response = response;
    }
}
