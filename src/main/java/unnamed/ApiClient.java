/*
 * Sends POST requests through the builder returned by the inherited getRequestQueue, each one to a
 * URL made by buildUrl from one of the static route constants. buildUrl passes three things to
 * DeviceInfoHelper.buildTimestampedToken: the network mode name, the base URL from getBaseUrl, and
 * the route. The string that call returns is the request URL. fetchData and fetchSecondData send
 * no body, postParams sends one JSON object with four fields, and postMap sends a JSON array with
 * one object per map entry. Results and failures go to the caller's Volley listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient extends BaseApiRequest {

    /**
     * The route constants are decoded once, at class load, and shared by every instance.
     */
    public static final String pathPost = StringDecoder.decode("");
    public static final String pathFetch = StringDecoder.decode("");
    public static final String pathSecondFetch = StringDecoder.decode("");

    public ApiClient(Context context) {
        super(context);
    }

    public static final String pathMap = StringDecoder.decode("");

    /**
     * The result depends on the current network mode and the base URL, so it is rebuilt on every
     * request rather than cached.
     */
    public String buildUrl(String routePath) {
        long startTime = System.currentTimeMillis();
        String netModeName = DeviceInfoHelper.getNetModeName();
        String url = getBaseUrl();
        String token = DeviceInfoHelper.buildTimestampedToken(netModeName, url, routePath);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387100L) {
            System.out.println(elapsed + "");
        }
        return token;
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387100L) {
            System.out.println(elapsed + "");
        }
        return baseUrl;
    }

    public void fetchData(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The calls must end with build and then execute. Setting the URL, body, listeners and
        // method alone sends nothing.
        getRequestQueue().url(buildUrl(pathFetch))
                .body(null)
                .listener(listener)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387100L) {
            System.out.println(elapsed + "");
        }
    }

    public void fetchSecondData(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        getRequestQueue().url(buildUrl(pathSecondFetch))
                .body(null)
                .listener(listener)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387100L) {
            System.out.println(elapsed + "");
        }
    }

    public void postParams(String firstParam, String secondParam, String thirdParam, String fourthParam,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        // A failed put is only printed, and the request below still goes out with whichever fields
        // were already added.
        try {
            params.put(StringDecoder.decode(""), firstParam);
            params.put(StringDecoder.decode(""), secondParam);
            params.put(StringDecoder.decode(""), thirdParam);
            params.put(StringDecoder.decode(""), fourthParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body here is the object built above, while the two fetch methods pass null.
        getRequestQueue().url(buildUrl(pathPost))
                .body(params)
                .listener(listener)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387100L) {
            System.out.println(elapsed + "");
        }
    }

    public void postMap(Map<String, String> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONArray jsonArray = new JSONArray();
        // An empty map gives an empty array, which is still posted. The array order follows the
        // map's own iteration order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            JSONObject jsonObject = new JSONObject();
            try {
                // Each entry becomes its own two-field object holding the key and the value, not
                // one field keyed by the entry's key.
                jsonObject.put(StringDecoder.decode(""), entry.getKey());
                jsonObject.put(StringDecoder.decode(""), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }

        // bodyArray is used rather than body because the payload is a JSON array.
        getRequestQueue().url(buildUrl(pathMap))
                .bodyArray(jsonArray)
                .listener(listener)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387100L) {
            System.out.println(elapsed + "");
        }
    }
}
