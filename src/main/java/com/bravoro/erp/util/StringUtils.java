package com.bravoro.erp.util;

import java.nio.charset.Charset;

/**
 * Null-safe string helpers.
 */
public class StringUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Decodes the bytes as UTF-8; null gives null.
     */
    public static String byteArrayToString(byte[] bytes) {
        return bytes == null ? null : new String(bytes, UTF_8);
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * null gives "", anything else its text.
     */
    public static String nullToEmpty(Object obj) {
        return obj == null ? "" : String.valueOf(obj);
    }

    /**
     * True when both are null or both hold the same text.
     */
    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
