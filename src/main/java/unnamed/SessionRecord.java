package unnamed;

/** Reports one play-time record of {@link AppSessionTracker}: the session's length and the day's open count. */
public class SessionRecord implements Runnable {

    public final long elapsedMillis;
    public final int dailyOpenCount;

    public SessionRecord(long elapsedMillis, int dailyOpenCount) {
        this.elapsedMillis = elapsedMillis;
        this.dailyOpenCount = dailyOpenCount;
    }

    @Override
    public void run() {
        EventTracker.track(StringDecoder.decode(""),
                StringDecoder.decode(""), String.valueOf(elapsedMillis / 1000),
                StringDecoder.decode(""), String.valueOf(dailyOpenCount));
    }
}
