/*
 * Keeps two separate flags: an instance flag in a KeyValueStore opened on the application, and an
 * app-wide flag kept as a string in PreferenceStore2.
 */
package unnamed;

public class FlagStore {

    public final KeyValueStore settings;

    public FlagStore() {
        settings = new KeyValueStore(AppBootstrap.getApplication(), StringDecoder.decode(""));
    }

    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        settings.putBoolean(StringDecoder.decode(""), enabled);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387403L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        // Until setEnabled stores a value, the flag reads as true.
        boolean result = settings.getBoolean(StringDecoder.decode(""), true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387403L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    private static final String KEY_CONSENT_FLAG = "flag_store_consent";

    /** Whether the app-wide consent flag was ever set. */
    public static boolean isSet() {
        // Any call to set, with true or false, writes a non-null string, so isSet tells only
        // whether set has run, not which value it stored.
        return PreferenceStore2.getString(KEY_CONSENT_FLAG, null) != null;
    }

    public static void set(boolean value) {
        PreferenceStore2.putString(KEY_CONSENT_FLAG, String.valueOf(value));
    }
}
