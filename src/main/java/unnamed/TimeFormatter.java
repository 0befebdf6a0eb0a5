package unnamed;

import java.text.DateFormat;
import java.util.Date;

/** Times as text: a time for the log, and whether now, in a pattern, reads as a given text. */
public class TimeFormatter {

    public static String format(long time) {
        return DateFormat.getDateTimeInstance().format(new Date(time));
    }

    public static boolean matches(String pattern, String expected) {
        return DateFormatter.format(System.currentTimeMillis(), pattern).equals(expected);
    }
}
