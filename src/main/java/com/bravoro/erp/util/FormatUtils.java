package com.bravoro.erp.util;

/**
 * Parses server and input text; text that doesn't parse gives the default.
 */
public class FormatUtils {

    public static int strToInt(String str, int defValue) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return defValue;
        }
    }

    public static double strToDouble(String str, double defValue) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * "true" (any case) or "1" is true; anything else, null included, is false.
     */
    public static boolean strToBoolean(String str) {
        if (str == null) {
            return false;
        }
        String s = str.trim();
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }
}
