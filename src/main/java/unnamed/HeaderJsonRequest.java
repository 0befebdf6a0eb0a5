/*
 * A Volley JSON request that packs the basic params and the caller's headers into one JSON object,
 * sent as a single header. A response whose flag field is false becomes a CommonServerError
 * carrying its code, error code and message. Without a given policy it times out after 10 s with
 * no retries.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.network.volley.CommonServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HeaderJsonRequest extends JsonObjectRequest {

    /**
     * May be null; in getHeaders these entries override base params with the same key.
     */
    public final HashMap<String, String> headers;
    public String url;
    public JSONObject body;

    public HeaderJsonRequest(final int method, final String url, final JSONObject jsonRequest, final HashMap<String, String> headers, final RetryPolicy mRetryPolicy, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.headers = headers;
        this.url = url;
        this.body = jsonRequest;
        if(mRetryPolicy == null) {
            // The arguments are a 10000 ms timeout, 0 retries and a backoff multiplier of 0, so a
            // failure is reported after the first attempt.
            setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0));
        } else {
            setRetryPolicy(mRetryPolicy);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void deliverError(final VolleyError error) {
        super.deliverError(error);
        String.format(StringDecoder.decode(""), this.url, this.headers, error.toString());
        StringDecoder.decode("");
    }

    @Override
    public Map<String, String> getHeaders() {
        // The base params are rebuilt on every call; if they are null, the request fails and is
        // cancelled, and no headers are sent.
        JSONObject header = ReportBuilder.buildBasicParams(Utils.getApp());
        if(header == null) {
            deliverError(new VolleyError(StringDecoder.decode("")));
            cancel();
            return new HashMap<>();
        } else {
            if(headers != null) {
                for (String key : headers.keySet()) {
                    try {
                        header.put(key, headers.get(key));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            HashMap<String, String> headParams = new HashMap<>();

            String headerParam = header.toString();

            StringDecoder.decode("");
            String headerLog = StringDecoder.decode("") + headerParam;
            // The map holds exactly one entry, whose value is the whole merged JSON object as a
            // string.
            headParams.put(StringDecoder.decode(""), headerParam);

            return headParams;
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        StringDecoder.decode("");
        String urlLog = StringDecoder.decode("") + url;
        if (body != null) {
            StringDecoder.decode("");
            String bodyLog = StringDecoder.decode("") + body.toString();
        }
        StringDecoder.decode("");
        String responseLog = StringDecoder.decode("") + response.toString();

        // optBoolean yields false when the field is missing or not a boolean, so such responses go
        // to the error path.
        boolean isOk = response.optBoolean(StringDecoder.decode(""));

        if (isOk) {
            super.deliverResponse(response);
        } else {
            int code = response.optInt(StringDecoder.decode(""));
            int errorCode = response.optInt(StringDecoder.decode(""));
            String errorMessage = response.optString(StringDecoder.decode(""));
            CommonServerError error = new CommonServerError(response.toString());
            error.setCode(code);
            // If the error code is absent, optInt gives 0 and the code is used instead; for
            // example, code 500 with no error code gives 500.
            error.setErrorCode(errorCode != 0 ? errorCode : code);
            error.setToastMsg(errorMessage);
            // This goes through this class's own deliverError, so it reaches the error listener.
            deliverError(error);
        }
    }

}
