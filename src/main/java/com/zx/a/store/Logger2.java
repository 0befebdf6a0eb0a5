package com.zx.a.store;

import android.util.Log;

/**
 * The SDK's log: every record goes through one {@link LogPrinter} to the Android log.
 */
public final class Logger2 {

    public static final Logger2 instance = new Logger2();

    public final Delegate delegate = new Delegate();

    /** The printer, and the line logger that writes through it. */
    public static final class Delegate {
        public final LogChannel output = new LogPrinter(LogTargets.ANDROID);
        public final Logger target = new Logger() {
            @Override
            public void log(String message) {
                output.println(Log.DEBUG, null, message, null);
            }
        };
    }

    static void log(int level, String message, Throwable error) {
        instance.delegate.output.println(level, null, message, error);
    }

    public static void logDebug(String message) {
        log(Log.DEBUG, message, null);
    }

    public static void logInfo(String message) {
        log(Log.INFO, message, null);
    }

    public static void logWarn(String message) {
        log(Log.WARN, message, null);
    }

    public static void logError(Throwable error) {
        log(Log.ERROR, null, error);
    }

    public static void logError(String message, Throwable error) {
        log(Log.ERROR, message, error);
    }
}
