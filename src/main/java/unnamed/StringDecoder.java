package unnamed;

/**
 * The app's string hiding. Its hidden strings stay hidden: every member decodes nothing and hands back
 * what it is given.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String of(String value) {
        return value;
    }

    public static String lookup(String value) {
        return value;
    }

    public static String defaultValue(String value) {
        return value;
    }

    public static String loadDefaultPage(String value) {
        return value;
    }
}
