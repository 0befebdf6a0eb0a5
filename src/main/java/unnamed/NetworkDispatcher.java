package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.cyridor.yun.component.others.EventType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Sends the analytics SDK's records to the app's server (the base-URL setting): each request posts a JSON array of
 * one record {type, event, properties, time}.
 */
public final class NetworkDispatcher {

    private static final NetworkDispatcher INSTANCE = new NetworkDispatcher();

    public static NetworkDispatcher getInstance() {
        return INSTANCE;
    }

    public void send(String eventName, JSONObject properties) {
        post(EventType.TRACK, eventName, properties, null, null);
    }

    public void sendProfileSet(JSONObject properties, Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {
        post(EventType.PROFILE_SET, null, properties, listener, errorListener);
    }

    public void sendProfileSetOnce(JSONObject properties, Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
        post(EventType.PROFILE_SET_ONCE, null, properties, listener, errorListener);
    }

    private void post(EventType type, String eventName, JSONObject properties,
                      Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONArray body = new JSONArray();
        try {
            JSONObject record = new JSONObject();
            record.put("type", type.name().toLowerCase(Locale.ROOT));
            if (eventName != null) {
                record.put("event", eventName);
            }
            record.put("properties", properties == null ? new JSONObject() : properties);
            record.put("time", System.currentTimeMillis());
            body.put(record);
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new ParseError(e));
            }
            return;
        }
        Response.Listener<JSONObject> onAnswer = listener != null ? listener : answer -> { };
        Response.ErrorListener onError = errorListener != null ? errorListener : error -> { };
        Request<JSONObject> request = new JsonRequest<JSONObject>(Request.Method.POST, AppEnvironment.getBaseUrl(),
                body.toString(), onAnswer, onError) {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String text = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, StandardCharsets.UTF_8.name()));
                    return Response.success(new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
                } catch (Exception e) {
                    return Response.error(new ParseError(e));
                }
            }
        };
        RequestQueues.getRequestQueue(AppBootstrap.getApplication()).add(request);
    }
}
