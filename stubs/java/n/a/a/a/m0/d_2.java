package n.a.a.a.m0;

import org.apache.commons.lang3.time.DateUtils;

import java.util.Date;

/**
 * Stand-in for commons-lang3's DateUtils under the obfuscated name the code uses; hands on to the
 * real DateUtils.
 */
public final class d_2 {
    private d_2() {
    }

    /** addDays(Date, int). */
    public static Date b(Date date, int amount) {
        return DateUtils.addDays(date, amount);
    }

    /** addMonths(Date, int). */
    public static Date f(Date date, int amount) {
        return DateUtils.addMonths(date, amount);
    }
}
