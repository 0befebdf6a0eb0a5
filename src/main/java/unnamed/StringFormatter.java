package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.Locale;

/** Locale-independent String.format (numbers always with '.' decimals, as CSS needs). */
public class StringFormatter {
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    /** The object as JSON text, for the logs. */
    public static String format(Object value) {
        return JSON.toJSONString(value);
    }
}
