/*
 * Turns a millisecond timestamp into text, by default in year-month-day hour:minute:second form.
 */
package com.vallavel.debugtreasure.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds as text in the device's time zone.
 */
public class TimeUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String millis2String(long millis) {
        return millis2String(millis, DEFAULT_PATTERN);
    }

    public static String millis2String(long millis, String pattern) {
        // A new formatter is built on each call, so no formatter instance is shared between
        // threads. E.g. millis 0 with a UTC default zone gives "1970-01-01 00:00:00".
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
