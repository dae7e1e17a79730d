/*
 * Null or zero-length arrays count as empty.
 */
package com.bravoro.erp.util;

public class ObjectUtils {

    public static boolean isEmpty(Object[] objects) {
        return objects == null || objects.length == 0;
    }
}
