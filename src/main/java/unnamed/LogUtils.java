package unnamed;

import android.util.Log;

/** Debug log of the Wi-Fi connection helpers. */
public final class LogUtils {
    private static final String TAG = "WifiConnect";

    private LogUtils() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
