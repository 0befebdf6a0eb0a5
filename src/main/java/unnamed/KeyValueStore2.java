package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A named switch store (SharedPreferences of the app), looked up by name without a Context. */
public class KeyValueStore2 {
    private final SharedPreferences preferences;

    private KeyValueStore2(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static KeyValueStore2 getStore(String name) {
        return new KeyValueStore2(AppBootstrap.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
