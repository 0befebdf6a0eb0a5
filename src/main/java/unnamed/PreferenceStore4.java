package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A SharedPreferences file with one pending editor: puts are collected and written by {@link #apply()}. */
public class PreferenceStore4 {
    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private PreferenceStore4(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PreferenceStore4 open(Context context, String name, int mode) {
        return new PreferenceStore4(context.getSharedPreferences(name, mode));
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    public void putString(String key, String value) {
        edit().putString(key, value);
    }

    public void putInt(String key, int value) {
        edit().putInt(key, value);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void apply() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }
}
