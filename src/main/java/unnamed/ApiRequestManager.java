package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The attribution request of AdConfigManager (a hidden path under the base URL): asks the server for the
 * device's attribution result, the first time ({@code refresh} false) or as the daily refresh.
 */
public class ApiRequestManager {

    private final Context context;

    public ApiRequestManager(Context context) {
        this.context = context;
    }

    public void load(boolean refresh, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), refresh);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SecureApiRequest.newBuilder(context)
                .setUrl(AppEnvironment.getBaseUrl() + StringDecoder.decode(""))
                .setParams(params)
                .setMethod(Request.Method.POST)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .build()
                .execute();
    }
}
