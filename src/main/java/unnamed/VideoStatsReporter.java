package unnamed;

import android.util.Log;

/** The default handling of {@link VideoPlayCallback}'s events: they are only logged. */
public final class VideoStatsReporter {
    private static final String TAG = "VideoPlay";

    private VideoStatsReporter() {
    }

    public static void reportPlay(VideoPlayCallback callback) {
        Log.d(TAG, "play");
    }

    public static void reportStop(VideoPlayCallback callback) {
        Log.d(TAG, "stop");
    }

    public static void reportPause(VideoPlayCallback callback) {
        Log.d(TAG, "pause");
    }

    public static void reportError(VideoPlayCallback callback, int code, String message) {
        Log.d(TAG, "error " + code + " " + message);
    }

    public static void reportProgress(VideoPlayCallback callback, boolean reset, boolean stopped, long position, long duration) {
        Log.v(TAG, "progress " + position + "/" + duration + (stopped ? " stopped" : ""));
    }

    public static void reportComplete(VideoPlayCallback callback) {
        Log.d(TAG, "complete");
    }
}
