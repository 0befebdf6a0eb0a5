package com.zx.a.store;

import android.util.Log;

/**
 * A line logger (the HTTP log of {@link LoggingInterceptor}), and the store's log calls.
 */
public interface Logger {

    void log(String message);

    static void logInfo(String message) {
        Logger2.log(Log.INFO, message, null);
    }

    static void logWarn(String message) {
        Logger2.log(Log.WARN, message, null);
    }

    static void logError(Throwable error) {
        Logger2.logError(error);
    }
}
