/*
 * Holds the code and message of a server answer, both fixed when it is built. toString shows both
 * quoted for logging, and prints null for a missing one.
 */
package com.bravoro.erp.network.response;

/**
 * The code and message of a server answer ("0" is success).
 */
public class ErrorInfo {

    private String errorCode;
    private String errorMsg;

    public ErrorInfo(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode='" + errorCode + "', errorMsg='" + errorMsg + "'}";
    }
}
