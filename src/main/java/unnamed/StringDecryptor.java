package unnamed;

/**
 * The app's string hiding (the bidding code's name for it). Its hidden strings stay hidden: it decrypts nothing
 * and hands back what it is given.
 */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decrypt(String value) {
        return value;
    }
}
