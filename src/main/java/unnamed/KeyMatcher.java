/*
 * Holds sixteen product-key constants decoded from fixed strings. Four of them (16, 02, 09, 11)
 * have a check that compares the product key from a new SdkBootstrap builder with that constant.
 */
package unnamed;

public class KeyMatcher {

    /**
     * Each constant is decoded once, when the class is initialized.
     */
    public static final String key01 = StringDecoder.decode("HAAPBwMD");
    public static final String key02 = StringDecoder.decode("HAAPBwMA");
    public static final String key03 = StringDecoder.decode("HAAPBwIH");
    public static final String key04 = StringDecoder.decode("HAAPBwMG");
    public static final String key05 = StringDecoder.decode("HAAPBwMF");
    public static final String key06 = StringDecoder.decode("HAAPBwME");
    public static final String key07 = StringDecoder.decode("HAAPBwIA");
    public static final String key08 = StringDecoder.decode("HAAPBwMK");
    public static final String key09 = StringDecoder.decode("HAAPBwIL");
    public static final String key10 = StringDecoder.decode("HAAPBwIF");
    public static final String key11 = StringDecoder.decode("HAAPBwEL");
    public static final String key12 = StringDecoder.decode("HAAPBwAH");
    public static final String key13 = StringDecoder.decode("HAAPBwEE");
    public static final String key14 = StringDecoder.decode("HAAPBwAF");
    public static final String key15 = StringDecoder.decode("HAAPBgUE");
    public static final String key16 = StringDecoder.decode("HAAPBQAE");

    public static boolean matchesKey16() {
        // The product key is read from a newly created builder on each call, not cached, and must
        // equal key16 exactly, case included.
        return SdkBootstrap.newBuilder().getProductKey().equals(key16);
    }

    public static boolean matchesKey02() {
        return SdkBootstrap.newBuilder().getProductKey().equals(key02);
    }

    public static boolean matchesKey09() {
        return SdkBootstrap.newBuilder().getProductKey().equals(key09);
    }

    public static boolean matchesKey11() {
        return SdkBootstrap.newBuilder().getProductKey().equals(key11);
    }
}
