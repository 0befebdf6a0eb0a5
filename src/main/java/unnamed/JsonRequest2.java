package unnamed;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calvevan.major.base.utils.CommonApp;

import org.json.JSONObject;

/**
 * A JSON request of the app's server (the list endpoint, a hidden path under the base URL): the body goes out as
 * JSON, the answer comes back to the callback on the main thread, a failed connection as its message.
 */
public class JsonRequest2 {

    public void send(JSONObject body, JsonCallback<JSONObject> callback) {
        String url = AppEnvironment.getBaseUrl() + StringDecoder.decode("");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body == null ? new JSONObject() : body,
                callback::onSuccess,
                error -> callback.onFailure(String.valueOf(error)));
        RequestQueues.getRequestQueue(CommonApp.getInstance().getContext()).add(request);
    }
}
