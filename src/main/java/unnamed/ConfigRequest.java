package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad switch requests of AdConfigManager to the app's server (hidden paths under the base URL): the switch
 * config itself, and the request of one popup by its id and the place that shows it.
 */
public class ConfigRequest {

    private final Context context;

    public ConfigRequest(Context context) {
        this.context = context;
    }

    public void request(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(StringDecoder.decode(""), new JSONObject(), listener, errorListener);
    }

    public void requestById(int popupId, String source) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), popupId);
            params.put(StringDecoder.decode(""), source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(StringDecoder.decode(""), params, response -> { }, error -> { });
    }

    private void post(String path, JSONObject params, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        SecureApiRequest.newBuilder(context)
                .setUrl(AppEnvironment.getBaseUrl() + path)
                .setParams(params)
                .setMethod(Request.Method.POST)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .build()
                .execute();
    }
}
