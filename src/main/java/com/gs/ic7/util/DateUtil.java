package com.gs.ic7.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates as text in the device's time zone: "yyyy-MM-dd HH:mm" with time, "yyyy-MM-dd" without.
 */
public class DateUtil {

    private static SimpleDateFormat format(boolean withTime) {
        return new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.US);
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
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String getDateHourtimes(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time);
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
