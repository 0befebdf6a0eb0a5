package com.zx.a.store;

import android.util.Log;

/**
 * Log targets: the Android log, and a guard so that logging never throws into the SDK.
 */
public final class LogTargets {

    private LogTargets() {
    }

    /** The Android log. */
    public static final LogTarget ANDROID = new LogTarget() {
        @Override
        public void log(int level, String tag, String message) {
            Log.println(level, tag == null ? "" : tag, message == null ? "" : message);
        }
    };

    /** The target (the Android log when none), with every failure of it swallowed. */
    public static LogTarget wrap(final LogTarget target) {
        final LogTarget inner = target == null ? ANDROID : target;
        return new LogTarget() {
            @Override
            public void log(int level, String tag, String message) {
                try {
                    inner.log(level, tag, message);
                } catch (Throwable ignored) {
                }
            }
        };
    }
}
