/*
 * Static helpers over one app-private SharedPreferences file, fetched through the Utils
 * application context on each call. Writes use apply, so they return before the data reaches disk.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class PrefsStore {
    public static final String PREFS_NAME = StringDecoder.decode("");

    public static SharedPreferences getPrefs() {
        return Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        getPrefs().edit().putLong(key, value).apply();
    }

    /**
     * Unlike the other getters, this one takes no caller default, so a missing key reads as 0.
     */
    public static long getLong(String key) {
        return getPrefs().getLong(key, 0);
    }
}
