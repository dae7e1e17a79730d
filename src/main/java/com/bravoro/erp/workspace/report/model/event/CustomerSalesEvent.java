/*
 * Carries the result of a customer sales report load: a success flag passed to the base event, an
 * error description, the parsed response and a refresh flag, each field read and written through
 * plain getters and setters.
 */
package com.bravoro.erp.workspace.report.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.report.model.response.CustomerSalesResponse;

/**
 * 客户销售报表业务逻辑post
 */

public class CustomerSalesEvent extends BaseEvent {
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    ErrorInfo errorInfo;

    /**
     * Only the success flag and the error are set here, so response stays null and isRefresh stays
     * false until their setters run.
     */
    public CustomerSalesEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public CustomerSalesResponse getResponse() {
        return response;
    }

    public void setResponse(CustomerSalesResponse response) {
        this.response = response;
    }

    CustomerSalesResponse response;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    boolean isRefresh;
}
