package unnamed;

/** Callback of an ad video's playback, for the view that shows it; every event is optional. */
public interface VideoPlayCallback {
    default void onPlay() {
        VideoStatsReporter.reportPlay(this);
    }

    default void onStop() {
        VideoStatsReporter.reportStop(this);
    }

    default void onPause() {
        VideoStatsReporter.reportPause(this);
    }

    default void onError(int code, String message) {
        VideoStatsReporter.reportError(this, code, message);
    }

    default void onProgress(boolean reset, boolean stopped, long position, long duration) {
        VideoStatsReporter.reportProgress(this, reset, stopped, position, duration);
    }

    default void onComplete() {
        VideoStatsReporter.reportComplete(this);
    }

    /** Playback stalled (see {@link DownloadStatus}). */
    default void onStutter() {
    }
}
