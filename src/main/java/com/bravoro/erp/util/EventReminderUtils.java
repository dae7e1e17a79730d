/*
 * Adds a calendar event through the CalendarContract provider: it finds a calendar id, inserts the
 * event, then uses the id from the returned URI to attach a reminder.
 */
package com.bravoro.erp.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Puts a memo into the phone's calendar with an alert at its time.
 */
public class EventReminderUtils {

    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";
    /**
     * Each event lasts one hour from its start.
     */
    private static final long EVENT_MILLS = 60 * 60 * 1000;

    /**
     * @param time    "yyyy-MM-dd HH:mm"
     * @param content the memo text, used as the event title
     */
    public static void addCalendarEvent(Context context, String time, String content) {
        try {
            long calendarId = getCalendarId(context);
            // A negative id means no calendar row was found, so nothing is written.
            if (calendarId < 0) {
                return;
            }
            long start = TimeUtils.getMillis(time, TIME_PATTERN, true);
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, content);
            event.put(CalendarContract.Events.DESCRIPTION, content);
            event.put(CalendarContract.Events.DTSTART, start);
            event.put(CalendarContract.Events.DTEND, start + EVENT_MILLS);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The provider needs a time zone for events that are not all-day.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return;
            }
            ContentValues reminder = new ContentValues();
            // The new event's id is the last path segment of the URI that insert returns.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            // Zero minutes means the alert fires at the event's start.
            reminder.put(CalendarContract.Reminders.MINUTES, 0);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        } catch (Exception e) {
            // no calendar provider or no calendar permission
            Logger.e("EventReminderUtils", e);
        }
    }

    private static long getCalendarId(Context context) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            // The first calendar the provider returns is taken, in whatever order it gives; an
            // empty result gives -1.
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }
}
