package com.zx.a.store;

import android.util.Log;

/**
 * Debug-level log calls of the SDK's entry and store.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void logDebug(String message) {
        Logger2.log(Log.DEBUG, message, null);
    }

    public static void logError(String message) {
        Logger2.log(Log.ERROR, message, null);
    }
}
