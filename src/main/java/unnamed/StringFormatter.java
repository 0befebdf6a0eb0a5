package unnamed;

import java.util.Locale;

/** Locale-independent String.format (numbers always with '.' decimals, as CSS needs). */
public class StringFormatter {
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
