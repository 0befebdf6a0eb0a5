package unnamed;

import android.util.Log;

/** Debug log of the app's own helpers. */
public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void print(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
