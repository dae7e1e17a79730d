package com.bravoro.erp.util;

import java.util.Calendar;

/**
 * Day (yyyy-MM-dd) and month (yyyy-MM) texts for the date bars of the performance screens. In the
 * getBefore* methods n counts back: 1 is the previous day/month, -1 the next.
 */
public class DateUtils {

    public static String getCurrentTime() {
        return TimeUtils.getFormatDate(System.currentTimeMillis(), TimeUtils.TIME);
    }

    public static String getCurrentMonth() {
        return TimeUtils.getFormatDate(System.currentTimeMillis(), TimeUtils.TIME_MONTH);
    }

    public static String getBeforeCurrentTime(String month, int n) {
        Calendar calendar = TimeUtils.getCalendar(TimeUtils.getMillis(month, TimeUtils.TIME_MONTH, true));
        calendar.add(Calendar.MONTH, -n);
        return TimeUtils.getFormatDate(calendar.getTime(), TimeUtils.TIME_MONTH);
    }

    public static String getBeforeCurrentTimeDay(String day, int n) {
        Calendar calendar = TimeUtils.getCalendar(TimeUtils.getMillis(day, TimeUtils.TIME, true));
        calendar.add(Calendar.DAY_OF_MONTH, -n);
        return TimeUtils.getFormatDate(calendar.getTime(), TimeUtils.TIME);
    }
}
