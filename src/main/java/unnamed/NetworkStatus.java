package unnamed;

import android.os.Build;

/**
 * Which Wi-Fi connection flow the device takes: from Android 10 (Q) on, apps no longer drive the
 * connection through WifiManager, so the connection receiver only reports authentication errors.
 */
public final class NetworkStatus {
    private NetworkStatus() {
    }

    /** True on Android 10 (Q) and later. */
    public static boolean isConnected() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
