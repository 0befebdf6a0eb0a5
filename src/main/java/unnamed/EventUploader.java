package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends one ad report event (its name and data) to the app's server, at the base-URL setting. */
public final class EventUploader {
    private static final EventUploader INSTANCE = new EventUploader();

    private EventUploader() {
    }

    public static EventUploader getInstance() {
        return INSTANCE;
    }

    public void upload(Context context, String event, JSONObject data) {
        JSONObject body = new JSONObject();
        try {
            body.put("event", event);
            body.put("data", data == null ? new JSONObject() : data);
        } catch (JSONException e) {
            return;
        }
        SecureApiRequest request = (SecureApiRequest) SecureApiRequest.newBuilder(context)
                .setUrl(AppEnvironment.getBaseUrl())
                .setParams(body)
                .setMethod(Request.Method.POST)
                .build();
        request.execute();
    }
}
