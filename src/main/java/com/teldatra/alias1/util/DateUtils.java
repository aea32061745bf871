/*
 * Formats epoch-millisecond times as text and compares them by calendar day. Each call builds a
 * fresh SimpleDateFormat or Calendar, so no formatter state is shared between calls or threads.
 */
package com.teldatra.alias1.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates from the server's times, which are milliseconds since the epoch, in this device's time zone.
 */
public class DateUtils {
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * A null pattern formats with DATE_FORMAT.
     */
    public static String formatTime(long time, String pattern) {
        // In a UTC+0 zone, time 90000000 with pattern HH:mm gives 01:00, which is 25 hours past
        // the epoch. The default locale decides digits and any month or day names.
        return new SimpleDateFormat(pattern == null ? DATE_FORMAT : pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Identical to formatTime, including the null-pattern default.
     */
    public static String formatDate(long time, String pattern) {
        return formatTime(time, pattern);
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(time1);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(time2);
        // Year and day-of-year must both match, so the same date a year apart is a different day.
        // Both Calendars use the device's zone, so two instants an hour apart can count as one day
        // in one zone and as two in another.
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
