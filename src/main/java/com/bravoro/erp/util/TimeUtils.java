/*
 * Static helpers for converting between millisecond timestamps, Date, Calendar and formatted
 * strings, and for reading calendar fields. Formatting and parsing go through getSimpleDateFormat,
 * which builds a new formatter with Locale.CHINA on each call. Calendar fields come from
 * getCalendar, so they follow the device's default time zone. The compare methods and
 * getCurrentDateList work on day-only "yyyy-MM-dd" strings.
 */
package com.bravoro.erp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeUtils {

    /**
     * Default pattern for getMillis(String, boolean); it holds the same text as
     * COMMON_TIME_PATTERN.
     */
    public final static String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"; //通用时间
    public final static String TIME = "yyyy-MM-dd";
    public final static String DATE_PICKER = "yyyy-M-d";
    public final static String TIME_MONTH = "yyyy-MM";

    public final static String COMMON_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";//通用时间
    /**
     * Differs from COMMON_TIME_PATTERN only in using underscores where that pattern has colons.
     */
    public final static String CRASH_HANDLER_TIME_PATTERN = "yyyy-MM-dd HH_mm_ss";

    public static long getMillis(Date date) {
        return date.getTime();
    }

    public static Date getDate(long millis) {
        return new Date(millis);
    }

    /**
     * A fresh formatter per call means no SimpleDateFormat instance, which is not thread-safe, is
     * ever shared between callers.
     */
    public static SimpleDateFormat getSimpleDateFormat(String format) {
        return new SimpleDateFormat(format, Locale.CHINA);
    }

    public static String getFormatDate(Date date, String format) {
        return getSimpleDateFormat(format).format(date);
    }

    public static String getFormatDate(long millis, String format) {
        return getFormatDate(getDate(millis), format);
    }

    /**
     * Calendar.getInstance uses the default time zone and locale, so every field getter below
     * reports the instant as seen in the device's zone.
     */
    public static Calendar getCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static Calendar getCalendar(long millis) {
        return getCalendar(getDate(millis));
    }

    public static long getMillis(String timeStr, boolean currentTimeOnParseError) {
        return getMillis(timeStr, TIME_PATTERN, currentTimeOnParseError);
    }

    /**
     * Parses timeStr with the given pattern; when parsing throws ParseException and
     * currentTimeOnParseError is true, the current time is used instead.
     */
    public static long getMillis(String timeStr, String format, boolean currentTimeOnParseError) {
        Date date = null;
        try {
            date = getSimpleDateFormat(format).parse(timeStr);
        } catch (ParseException e) {
            if (currentTimeOnParseError) {
                date = new Date();
            }
        }
        return getMillis(date);
    }

    public static long secondsToMills(long seconds) {
        return TimeUnit.SECONDS.toMillis(seconds);
    }

    public static long minutesToMills(long minutes) {
        return TimeUnit.MINUTES.toMillis(minutes);
    }

    public static long hoursToMills(long hours) {
        return TimeUnit.HOURS.toMillis(hours);
    }

    public static long daysToMills(long days) {
        return TimeUnit.DAYS.toMillis(days);
    }


    public static int getYear(Date date) {
        return getCalendar(date).get(Calendar.YEAR);
    }

    /**
     * Calendar.MONTH is zero-based, so January gives 0 and December gives 11.
     */
    public static int getMonth(Date date) {
        return getCalendar(date).get(Calendar.MONTH);
    }

    public static int getDayOfMonth(Date date) {
        return getCalendar(date).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Calendar.DAY_OF_WEEK counts from Sunday as 1 through Saturday as 7.
     */
    public static int getDayOfWeek(Date date) {
        return getCalendar(date).get(Calendar.DAY_OF_WEEK);
    }

    public static int getDayOfYear(Date date) {
        return getCalendar(date).get(Calendar.DAY_OF_YEAR);
    }

    /**
     * HOUR_OF_DAY is the 24-hour value, 0 to 23.
     */
    public static int getHour(Date date) {
        return getCalendar(date).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        return getCalendar(date).get(Calendar.MINUTE);
    }

    public static int getSecond(Date date) {
        return getCalendar(date).get(Calendar.SECOND);
    }


    /**
     * The long overloads wrap the millis in a Date first, so they give the same results as the
     * Date versions for the same instant.
     */
    public static int getYear(long millis) {
        return getCalendar(millis).get(Calendar.YEAR);
    }

    public static int getMonth(long millis) {
        return getCalendar(millis).get(Calendar.MONTH);
    }

    public static int getDayOfMonth(long millis) {
        return getCalendar(millis).get(Calendar.DAY_OF_MONTH);
    }

    public static int getDayOfWeek(long millis) {
        return getCalendar(millis).get(Calendar.DAY_OF_WEEK);
    }

    public static int getDayOfYear(long millis) {
        return getCalendar(millis).get(Calendar.DAY_OF_YEAR);
    }

    public static int getHour(long millis) {
        return getCalendar(millis).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(long millis) {
        return getCalendar(millis).get(Calendar.MINUTE);
    }

    public static int getSecond(long millis) {
        return getCalendar(millis).get(Calendar.SECOND);
    }

    /**
     * 比较时间
     *
     * @throws ParseException
     */
    public static boolean compare(String startTime, String endTime) throws ParseException {

        // Only the date is compared, because the pattern has no time fields;
        // DateFormat.parse(String) stops after the day and ignores any trailing text. Returns true
        // only when start is strictly earlier, so the same day gives false. Throws ParseException
        // if either string does not start with a valid date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date s = sdf.parse(startTime);
        Date e = sdf.parse(endTime);
        return s.before(e);
    }

    /**
     * 比较时间
     * 前者早于或等于后者时返回 true
     *
     * @throws ParseException
     */
    public static boolean compare2(String startTime, String endTime) throws ParseException {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date s = sdf.parse(startTime);
        Date e = sdf.parse(endTime);
        // Unlike compare, equal days take the equals branch and return true.
        if (s.before(e)) {
            return true;
        } else if (s.equals(e)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 从响应的时间中返回30天的时间
     */
    public static List<String> getCurrentDateList(String res_date) {
        List<String> dateList = new ArrayList<>();
        long res_time;
        // A null or empty res_date starts the list from the current moment.
        if (StringUtils.isEmpty(res_date)) {
            res_time = System.currentTimeMillis();
        } else {
            // Parsed as day-only, so the first entry is that day at midnight in the default zone.
            res_time = TimeUtils.getMillis(res_date, TIME, false);
        }

        for (int i = 0; i < 30; i++) {
            // The 24L makes the product long; at i = 29 it is 2,505,600,000 ms, which is above the
            // int limit of 2,147,483,647. Each step adds exactly 86,400,000 ms, one day.
            dateList.add(getFormatDate(res_time + i * 24L * 60 * 60 * 1000, TIME));
        }
        return dateList;
    }


}
