package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** Asks the app's server (at the base-URL setting) for an ad position's configuration: size, price key, platform. */
public class AdRequestCache {
    public final Context context;

    public AdRequestCache(Context context) {
        this.context = context;
    }

    public void load(int width, String priceKey, String platform, String ban, String adPosition,
                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("position", adPosition);
            body.put("width", width);
            body.put("priceKey", priceKey);
            body.put("platform", platform);
            body.put("ban", ban);
        } catch (JSONException e) {
            return;
        }
        SecureApiRequest request = (SecureApiRequest) SecureApiRequest.newBuilder(context)
                .setUrl(AppEnvironment.getBaseUrl())
                .setParams(body)
                .setMethod(Request.Method.POST)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .build();
        request.execute();
    }
}
