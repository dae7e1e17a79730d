/*
 * Carries the outcome of a login attempt to EventBus subscribers such as LoginPresenter: the
 * success flag sits in BaseEvent, with error info for failures and optionally the response and a
 * type string. The presenter passes the type to the view when it opens the main screen.
 */
package com.bravoro.erp.workspace.login.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.login.model.entity.LoginResponse;

public class LoginEvent extends BaseEvent {
    private ErrorInfo errorInfo;

    private LoginResponse response;

    private String type;

    /**
     * Only success and error are set here; response and type stay null until their setters are
     * called.
     */
    public LoginEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public LoginResponse getResponse() {
        return response;
    }

    public void setResponse(LoginResponse response) {
        this.response = response;
    }
}
