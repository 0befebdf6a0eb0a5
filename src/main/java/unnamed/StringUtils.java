package unnamed;

/** String helpers (Kotlin's String.replace(Char, Char, ignoreCase) with its default-argument mask). */
public final class StringUtils {
    public static String replace(String text, char oldChar, char newChar, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return kotlin.text.StringsKt.replace(text, oldChar, newChar, ignoreCase);
    }

    /** Whether {@code text} holds {@code part}; a missing text holds nothing. */
    public static boolean containsText(String text, String part) {
        return text != null && part != null && text.contains(part);
    }
}
