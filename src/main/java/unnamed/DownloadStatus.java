package unnamed;

/** Limits of the video stall detection: samples span, and the lag behind the wall clock that counts as a stutter / a stall. */
public final class DownloadStatus {
    /** Progress samples are judged once they span this many milliseconds. */
    public static final long SAMPLE_WINDOW = 3000L;
    /** Playback this far behind the clock over the window counts as one stutter. */
    public static final long STUTTER_GAP = 500L;
    /** Playback this far behind the clock is a stall the player's callback hears of. */
    public static final long STALL_GAP = 1500L;

    private DownloadStatus() {
    }
}
