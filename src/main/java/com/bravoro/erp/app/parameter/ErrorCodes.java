/*
 * Holds result codes as strings, except EXPIRED, an int that must be compared numerically.
 */
package com.bravoro.erp.app.parameter;

/**
 * 存放错误码
 */

public class ErrorCodes {
    public static final String HAS_PAY = "10";
    public static final int EXPIRED = -999;
    public static final String DIFF_VERSION = "-111";
    public static final String SUCCESS = "0";
    public static final String QUERY_FAIL = "-99";
}
