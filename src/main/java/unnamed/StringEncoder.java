package unnamed;

/**
 * The other half of the app's string hiding (see {@link StringDecoder}): it hides nothing and hands back what it is
 * given, so what it writes reads back as it was.
 */
public final class StringEncoder {

    private StringEncoder() {
    }

    public static String encode(String value) {
        return value;
    }
}
