package com.bravoro.erp.util;

import static org.junit.Assert.assertEquals;

import com.bravoro.erp.app.parameter.ModuleCodes;

import java.util.Arrays;

import org.junit.Test;

/**
 * The workspace grid lists an authority's modules in the order ModuleCodes declares them.
 */
public class ReflectionUtilsTest {

    @Test
    public void staticIntValuesComeInDeclarationOrder() {
        assertEquals(Arrays.asList(10, 11, 12), ReflectionUtils.getStaticIntValues(ModuleCodes.Warehouse.AutoPick.class));
    }
}
