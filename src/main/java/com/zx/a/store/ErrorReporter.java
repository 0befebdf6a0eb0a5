package com.zx.a.store;

/**
 * Reports a failure of an SDK task: the task's message and the error go to the SDK's log.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Throwable error, StringBuilder message) {
        Logger2.logError(message == null ? null : message.toString(), error);
    }
}
