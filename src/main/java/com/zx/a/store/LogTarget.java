package com.zx.a.store;

/**
 * Where a formatted log line goes.
 */
public interface LogTarget {
    void log(int level, String tag, String message);
}
