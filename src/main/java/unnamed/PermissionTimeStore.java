package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A named SharedPreferences file for permission request times and once-only flags. */
public class PermissionTimeStore {

    private final SharedPreferences prefs;

    public PermissionTimeStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /** Whether the flag under key was recorded before. */
    public boolean checkAndRecord(String key) {
        return prefs.getBoolean(key, false);
    }

    public void record(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
