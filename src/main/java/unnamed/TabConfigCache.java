package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The last main-tab list the server sent, as JSON, for starts when the server can't be reached. */
public class TabConfigCache {

    private static final String PREFS = "main_tab_config";
    private static final String KEY_JSON = "tabs_json";

    private final SharedPreferences prefs;

    public TabConfigCache(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void save(String json) {
        prefs.edit().putString(KEY_JSON, json).apply();
    }

    public String readJson() {
        return prefs.getString(KEY_JSON, "");
    }
}
