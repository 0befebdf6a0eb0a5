/*
 * Gates log calls on the shared PageLimitConfig. Each log method passes a level number to
 * isLimitReached (6 for errors and throwables, 4 for info, 3 for debug) and builds a message only
 * when that returns true.
 */
package unnamed;

import android.util.Log;

public final class LogUtil {
    public static final String TAG = StringDecoder.decode("");
    public static PageLimitConfig logger = new PageLimitConfig();

    public static final String buildMessage(String msg, Object clazz) {
        String content = StringDecoder.decode("");
        try {
            if (clazz != null) {
                content = content + clazz.getClass().getName();
                content = content + StringDecoder.decode("");
                // Index 2 skips buildMessage and the log method that called it, so this names
                // their caller. Any exception here is swallowed, and the text built so far is
                // returned.
                content = content + new Exception().getStackTrace()[2].getMethodName();
                content = content + StringDecoder.decode("");
            }
            content = content + msg;
        } catch (Exception e) {
        }
        return content;
    }

    public static final String getStackTrace(Throwable tr) {
        // Delegates to Log.getStackTraceString to render the throwable's trace as a string.
        return Log.getStackTraceString(tr);
    }

    public static final void logError(String msg, String tag, Object clazz) {
        if (logger.isLimitReached(6)) {
            buildMessage(msg, clazz);
        }
    }

    public static final void logDebug(String msg, String tag) {
        if (logger.isLimitReached(3)) {
            buildMessage(msg, null);
        }
    }

    public static final void logInfo(String msg, String tag, Object clazz) {
        if (logger.isLimitReached(4)) {
            buildMessage(msg, clazz);
        }
    }

    public static final void logThrowable(String msg, String tag, Throwable e) {
        if (logger.isLimitReached(6)) {
            buildMessage(msg, null);
        }
    }
}
