package unnamed;

import java.util.Calendar;

/**
 * Compares points in time by calendar day, in the device's time zone.
 */
public final class TimeCompare {

    public static boolean isSameTime(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        // Compares calendar days only: 23:59 and 00:01 of the next day give false, while 00:00 and
        // 23:59 of one day give true.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
