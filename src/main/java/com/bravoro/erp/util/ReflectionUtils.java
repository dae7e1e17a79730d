/*
 * Reads by reflection the current values of static int fields declared on a class. It skips
 * synthetic fields, instance fields and any field not exactly of type int, so Integer fields are
 * skipped too.
 */
package com.bravoro.erp.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class ReflectionUtils {

    /**
     * The values of the static int fields the class itself declares, in declaration order.
     */
    public static List<Integer> getStaticIntValues(Class<?> clazz) {
        List<Integer> values = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isSynthetic() || !Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) {
                continue;
            }
            try {
                // Needed to read private fields. A field that still fails is logged and left out,
                // so the list can be shorter than the number of matching fields.
                field.setAccessible(true);
                values.add(field.getInt(null));
            } catch (IllegalAccessException e) {
                Logger.e("ReflectionUtils", e);
            }
        }
        return values;
    }
}
