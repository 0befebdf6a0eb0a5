package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvevan.major.base.utils.CommonApp;

/** The app's own SharedPreferences file. */
public class PreferenceStore {
    public static final PreferenceStore instance = new PreferenceStore();

    public SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(context.getPackageName() + "_prefs", Context.MODE_PRIVATE);
    }

    /** The feature switches the web pages set by name (JsActionRouter): on, off, or back to their default. */
    private static SharedPreferences flags() {
        return instance.getPreferences(CommonApp.getInstance().getContext());
    }

    public static void setFlag(String key, boolean on) {
        flags().edit().putBoolean(key, on).apply();
    }

    public static void setFlagEnabled(String key, boolean on) {
        setFlag(key, on);
    }

    public static void clearFlag(String key) {
        setFlag(key, false);
    }

    public static void removeFlag(String key) {
        flags().edit().remove(key).apply();
    }

    public static void resetFlag(String key) {
        removeFlag(key);
    }
}
