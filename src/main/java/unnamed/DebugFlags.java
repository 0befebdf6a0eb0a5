package unnamed;

import android.util.Log;

/** Debug logging switch of the network layer: on when the log tag "DebugFlags" is loggable at DEBUG. */
public final class DebugFlags {
    public static boolean isEnabled() {
        return Log.isLoggable(DebugFlags.class.getSimpleName(), Log.DEBUG);
    }

    public static boolean isDebug() {
        return isEnabled();
    }
}
