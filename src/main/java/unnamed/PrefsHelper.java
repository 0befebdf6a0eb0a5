package unnamed;

import java.util.Calendar;

/**
 * Time rules of the ad counters and the sign-in: the current time (corrected by the server's time once one was
 * saved), same-day and one-day windows.
 */
public final class PrefsHelper {
    private static final long ONE_DAY = 24L * 60 * 60 * 1000;
    private static final String STORE = "prefs_helper";
    private static final String KEY_OFFSET = "server_time_offset";

    private PrefsHelper() {
    }

    /** Keeps the server's time: {@link #currentTime()} runs on it from now on. */
    public static void saveTimeStamp(long serverTime) {
        if (serverTime > 0) {
            MmkvStore.getMmkv(STORE).encode(KEY_OFFSET, serverTime - System.currentTimeMillis());
        }
    }

    public static long currentTime() {
        return System.currentTimeMillis() + MmkvStore.getMmkv(STORE).decodeLong(KEY_OFFSET, 0L);
    }

    /** True while {@code createdAt} is on the same day as {@code now} (a daily counter is still valid). */
    public static boolean isValid(long now, long createdAt) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(now);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(createdAt);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** True while less than a day lies between the two times. */
    public static boolean isWithinOneDay(long from, long to) {
        return Math.abs(to - from) < ONE_DAY;
    }

    public static boolean isWithinInterval(long from, long to) {
        return isWithinOneDay(from, to);
    }

    /** True once a day has passed since {@code since}. */
    public static boolean isExpired(long now, long since) {
        return !isWithinOneDay(since, now);
    }
}
