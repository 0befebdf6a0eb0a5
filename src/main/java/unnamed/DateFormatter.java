/*
 * Turns millisecond timestamps into text with SimpleDateFormat instances cached by pattern, each
 * cache entry a ThreadLocal so every thread builds and keeps its own formatter, since
 * SimpleDateFormat is not thread-safe. format chooses the pattern, falling back to DEFAULT_PATTERN
 * when the given one is null or empty. It then asks getFormatter for a formatter and returns an
 * empty string when none can be built or formatting throws. getFormatter is synchronized because
 * every call reads the shared HashMap and may write to it.
 */
package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatter {
    /**
     * Keyed by pattern alone, so the locale captured by the first ThreadLocal built for a pattern
     * is reused by later calls that pass a different locale.
     */
    public static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<String, ThreadLocal<SimpleDateFormat>>();
    public final static String DEFAULT_PATTERN =StringDecoder.decode("");
    public final static String DEFAULT_FORMAT = StringDecoder.decode("");

    public static String format(long time, String pattern) {
        long start = System.currentTimeMillis();
        SimpleDateFormat formatter = getFormatter(
                TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern,
                Locale.getDefault());
        // Null only when create could not build a SimpleDateFormat for this pattern.
        if (formatter == null) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1722851387403L) {
                System.out.println((end - start) + "");
            }
            return "";
        }
        try {
            String formatted = formatter.format(time);
            long end = System.currentTimeMillis();
            if ((end - start) > 1722851387403L) {
                System.out.println((end - start) + "");
            }
            return formatted;
        } catch (IllegalArgumentException e) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1722851387403L) {
                System.out.println((end - start) + "");
            }
            return "";
        }
    }

    public static synchronized SimpleDateFormat getFormatter(final String pattern,
                                                             final Locale locale) {
        long start = System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> formatThreadLocal = formatCache.get(pattern);
        if (formatThreadLocal == null) {
            // Each thread that calls get on this ThreadLocal runs initialValue once and keeps that
            // SimpleDateFormat for its later calls.
            formatThreadLocal = new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    long start = System.currentTimeMillis();
                    SimpleDateFormat value = create();
                    {
                        long end = System.currentTimeMillis();
                        if ((end - start) > 1722851387403L) {
                            System.out.println((end - start) + "");
                        }
                    }
                    return value;
                }

                public SimpleDateFormat create() {
                    long start = System.currentTimeMillis();
                    SimpleDateFormat value = null;
                    // Any exception from the constructor, such as a pattern SimpleDateFormat
                    // rejects, is swallowed and leaves value null instead of propagating.
                    try {
                        // A null locale means the device default as it stands when this thread
                        // first builds its formatter.
                        if (locale == null) {
                            value = new SimpleDateFormat(pattern, Locale.getDefault());
                        } else {
                            value = new SimpleDateFormat(pattern, locale);
                        }
                    } catch (Exception e) {
                    }
                    long end = System.currentTimeMillis();
                    if ((end - start) > 1722851387403L) {
                        System.out.println((end - start) + "");
                    }
                    return value;
                }
            };
            // Only cache formatters that could be built for this pattern
            if (formatThreadLocal.get() != null) {
                // The get in the check above has already built this thread's formatter, so the
                // lookup below returns it without building again. A pattern that failed stays
                // uncached and is tried again on the next call.
                formatCache.put(pattern, formatThreadLocal);
            }
        }
        {
            SimpleDateFormat formatter = formatThreadLocal.get();
            long end = System.currentTimeMillis();
            if ((end - start) > 1722851387403L) {
                System.out.println((end - start) + "");
            }
            return formatter;
        }
    }
}
