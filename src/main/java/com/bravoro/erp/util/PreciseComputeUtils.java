package com.bravoro.erp.util;

import java.math.BigDecimal;

public class PreciseComputeUtils {

    /**
     * Rounds half up to the given number of decimals, on the decimal text of the value so that
     * 1.005 gives 1.01.
     */
    public static double round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
