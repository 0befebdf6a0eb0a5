package unnamed;

/** When the app was last active (its last activity pause) and how long a session outlives it. */
public class SessionClock {

    private static final String KEY_LAST_ACTIVE = "session_clock_last_active";
    /** A pause longer than this ends the session. */
    private static final long TIMEOUT_MILLIS = 30_000L;

    public long getLastActive() {
        return PreferenceStore2.getLong(KEY_LAST_ACTIVE, 0L);
    }

    public long getTimeout() {
        return TIMEOUT_MILLIS;
    }

    public void recordPause(long time) {
        PreferenceStore2.putLong(KEY_LAST_ACTIVE, time);
    }
}
