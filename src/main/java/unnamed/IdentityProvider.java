package unnamed;

/** The install's first-use date as recorded at the first session, kept in the app settings. */
public class IdentityProvider {

    private static final String KEY_VALUE = "identity_provider_first_date";

    public String getValue() {
        String value = PreferenceStore2.getString(KEY_VALUE, null);
        return value == null ? "" : value;
    }

    /** The recorded first-use date (the analytics' "first day" check compares it with today). */
    public String getLastDate() {
        return getValue();
    }

    public void setValue(String value) {
        PreferenceStore2.putString(KEY_VALUE, value);
    }
}
