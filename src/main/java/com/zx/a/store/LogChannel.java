package com.zx.a.store;

/**
 * Formats a log record (level, tag, message, error) and hands it on.
 */
public interface LogChannel {
    void println(int level, String tag, String msg, Throwable tr);
}
