package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own SharedPreferences file. */
public class PreferenceStore {
    public static final PreferenceStore instance = new PreferenceStore();

    public SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(context.getPackageName() + "_prefs", Context.MODE_PRIVATE);
    }
}
