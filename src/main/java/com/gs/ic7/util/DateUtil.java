package com.gs.ic7.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as text in the app's time zone (India time, as BaseFragment.formatTime): "yyyy-MM-dd HH:mm" with time,
 * "yyyy-MM-dd" without.
 */
public class DateUtil {
    public static final TimeZone ZONE = TimeZone.getTimeZone("GMT+5:30");

    private static SimpleDateFormat format(boolean withTime) {
        return format(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(ZONE);
        return format;
    }

    /**
     * The time the text names, or 0 when it can't be read.
     */
    public static long str2Long(String text, boolean withTime) {
        try {
            return format(withTime).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String long2Str(long time, boolean withTime) {
        return format(withTime).format(time);
    }

    /**
     * Midnight at the start of the day of time.
     */
    public static long getZeroClockTimestamp(long time) {
        Calendar calendar = Calendar.getInstance(ZONE);
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String getDateHourtimes(long time) {
        return format("yyyy-MM-dd HH:mm:ss").format(time);
    }

    /**
     * The whole minutes of a duration, two digits.
     */
    public static String getMinuteTime(long ms) {
        return String.format(Locale.US, "%02d", ms / 60000);
    }

    /**
     * The seconds left over after the whole minutes of a duration, two digits.
     */
    public static String getSecondTime(long ms) {
        return String.format(Locale.US, "%02d", ms / 1000 % 60);
    }
}
