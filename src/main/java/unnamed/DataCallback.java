/*
 * Callback that receives a JSON object under a key, together with a Context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface DataCallback {
    void onData(Context context, String key, JSONObject data);
}
