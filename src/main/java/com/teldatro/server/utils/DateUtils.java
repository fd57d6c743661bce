package com.teldatro.server.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts. The server takes and returns "yyyy-MM-dd HH:mm:ss" times.
 */
public class DateUtils {
    private static final String LONG = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY = "yyyy-MM-dd";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** yyyy-MM-dd */
    public static String dateToStr(Date date) {
        return format(DAY, date);
    }

    /** MM-dd, a chart label */
    public static String dateToStr3(Date date) {
        return format("MM-dd", date);
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String dateToStrLong(Date date) {
        return format(LONG, date);
    }

    /** yyyy-MM-dd HH:mm:ss of epoch milliseconds */
    public static String dateToStrLong(long time) {
        return dateToStrLong(new Date(time));
    }

    /** yyyy-MM-dd HH:mm, as picked without seconds */
    public static String dateToStrLong2(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    /** the first second of the day: yyyy-MM-dd 00:00:00 */
    public static String dateToStrLongStart(Date date) {
        return format("yyyy-MM-dd 00:00:00", date);
    }

    /** the last second of the day: yyyy-MM-dd 23:59:59 */
    public static String dateToStrLongEnd(Date date) {
        return format("yyyy-MM-dd 23:59:59", date);
    }

    /** HH:mm:ss */
    public static String timeToStr(Date date) {
        return format("HH:mm:ss", date);
    }

    /** HH:mm, a chart label */
    public static String timeToStr3(Date date) {
        return format("HH:mm", date);
    }

    /** Parses yyyy-MM-dd HH:mm:ss; null if the text is not such a time. */
    public static Date strToDateLong(String str) {
        return new SimpleDateFormat(LONG, Locale.US).parse(str, new ParsePosition(0));
    }

    /** Parses yyyy-MM-dd; null if the text is not such a date. */
    public static Date strToDateYyyyMmDd(String str) {
        return new SimpleDateFormat(DAY, Locale.US).parse(str, new ParsePosition(0));
    }

    /**
     * Compares two yyyy-MM-dd HH:mm:ss times: 1 if the end is before the start, 2 if they are
     * equal, 3 if the end is after the start, 0 if either cannot be parsed.
     */
    public static int timeCompare(String startTime, String endTime) {
        return compare(LONG, startTime, endTime);
    }

    /** As timeCompare, for yyyy-MM-dd HH:mm times (see dateToStrLong2). */
    public static int timeCompare2(String startTime, String endTime) {
        return compare("yyyy-MM-dd HH:mm", startTime, endTime);
    }

    private static int compare(String pattern, String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        try {
            long start = format.parse(startTime).getTime();
            long end = format.parse(endTime).getTime();
            if (end < start) {
                return 1;
            }
            return end == start ? 2 : 3;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A duration in milliseconds as HH:mm:ss. */
    public static String timeToHms(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String timeToHms(int millis) {
        return timeToHms((long) millis);
    }
}
