package com.bravoro.erp.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The date bars of the performance screens: 1 steps back, -1 steps forward, across year and
 * month ends.
 */
public class DateUtilsTest {

    @Test
    public void monthStepsCrossTheYear() {
        assertEquals("2023-12", DateUtils.getBeforeCurrentTime("2024-01", 1));
        assertEquals("2025-01", DateUtils.getBeforeCurrentTime("2024-12", -1));
    }

    @Test
    public void dayStepsCrossTheMonth() {
        assertEquals("2024-02-29", DateUtils.getBeforeCurrentTimeDay("2024-03-01", 1));
        assertEquals("2024-03-01", DateUtils.getBeforeCurrentTimeDay("2024-02-29", -1));
    }
}
