/*
 * Rounds to two decimals, then formats for display.
 */
package com.bravoro.erp.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Money display: two decimals, rounded half up.
 */
public class DisplayUtils {

    public static String decimalFormat(double value) {
        // The "0.00" pattern pads, so 3.1 becomes "3.10".
        return new DecimalFormat("0.00").format(decimalFormatDouble(value));
    }

    public static double decimalFormatDouble(double value) {
        // Going through Double.toString keeps 2.675 as "2.675", so HALF_UP gives 2.68 and not the
        // 2.67 that the binary value would round to.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
