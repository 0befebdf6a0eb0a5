package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** Routes a pushed or linked command (JSON of action + args) and copies a command's values onto the Intent it opens. */
public class PushRouter {

    /** Runs the command in json (the JS action router's format) from the given activity. */
    public static void routeFromJson(Activity activity, String json) {
        if (activity == null || TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JsActionRouter.handleAction(activity, new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Puts every value of json on the intent as an extra of the same name and type. */
    public static void attachJsonExtra(Intent intent, JSONObject json) {
        if (intent == null || json == null) {
            return;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof Number) {
                intent.putExtra(key, ((Number) value).doubleValue());
            } else if (value != null && value != JSONObject.NULL) {
                intent.putExtra(key, value.toString());
            }
        }
    }

    /** Puts value on the intent under key when there is one. */
    public static void attachStringExtras(Intent intent, String key, String value) {
        if (intent != null && !TextUtils.isEmpty(value)) {
            intent.putExtra(key, value);
        }
    }
}
