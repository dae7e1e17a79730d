/*
 * Holds a server error code and message. Success means the code equals "0", and the "-1001"
 * default means a response that never sets the code counts as failed.
 */
package com.bravoro.erp.network.response;

public class BaseResponse {

    protected String error = "-1001";
    protected String message;

    /**
     * The check compares strings, so a null code also yields false.
     */
    public boolean isPerfectRight() {
        return "0".equals(error);
    }

    public ErrorInfo getErrorInfo() {
        return new ErrorInfo(error, message);
    }

    public String getErrorCode() {
        return error;
    }

    public void setErrorCode(String errorCode) {
        this.error = errorCode;
    }

    public String getErrorMsg() {
        return message;
    }

    public void setErrorMsg(String errorMsg) {
        this.message = errorMsg;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "errorCode='" + error + '\'' +
                ", errorMsg='" + message + '\'' +
                '}';
    }
}
