/*
 * Wraps a set of JSON API calls that all follow one path. Each send method runs its class URL
 * constant through wrapJsonArray and collects its arguments into a JSONObject. It then builds a
 * SecureApiRequest with the inherited context, those params, the caller's Volley listeners and a
 * retry setting of 1, and executes it. The methods differ only in which URL they use and which
 * fields they put in the params. The base URL comes from AppEnvironment, and the endpoint URL
 * comes from a decoded constant.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestApi extends BaseApiRequest {

    /**
     * Each URL constant is used by exactly one send method, always after passing through
     * wrapJsonArray.
     */
    public static final String singleParamUrl = StringDecoder.decode("");
    public static final String emptyUrl = StringDecoder.decode("");
    public static final String keyUrl = StringDecoder.decode("");
    public static final String optionalKeyUrl = StringDecoder.decode("");
    public static final String threeParamUrl = StringDecoder.decode("");
    public static final String fourParamUrl = StringDecoder.decode("");
    public static final String optionalParamUrl = StringDecoder.decode("");

    @Override
    public String getEndpointUrl() {
        long startTime = System.currentTimeMillis();
        String endpoint = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851385250L) {
            System.out.println(elapsed + "");
        }
        return endpoint;
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = AppEnvironment.getBaseUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851385250L) {
            System.out.println(elapsed + "");
        }
        return baseUrl;
    }

    /**
     * The send methods pass the inherited context field to every request builder.
     */
    public JsonRequestApi(Context context) {
        super(context);
    }

    /**
     * TextUtils.isEmpty is true for both null and zero-length strings, so recordId null or ""
     * sends params as null rather than an empty object. For example, "42" sends a one-field
     * object.
     */
    public void sendOptionalKey(String recordId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = wrapJsonArray(optionalKeyUrl);

        JSONObject params = null;
        if (!TextUtils.isEmpty(recordId)) {
            params = new JSONObject();
            try {
                params.put(StringDecoder.decode(""), recordId);
            } catch (JSONException ignored) {

            }
        }

        // The builder chain is the same in every send method; only url and params vary.
        SecureApiRequest request = SecureApiRequest
                .newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetry(1)
                .build();

        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851385250L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Unlike sendOptionalKey, params is never null here: an empty or null shopId sends an empty
     * object.
     */
    public void sendKey(String shopId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = wrapJsonArray(keyUrl);

        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(shopId)) {
                params.put(StringDecoder.decode(""), shopId);
            }
        } catch (JSONException ignored) {

        }

        SecureApiRequest request = SecureApiRequest
                .newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetry(1)
                .build();

        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851385250L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The value is put without a check. org.json's put removes the key when the value is null, so
     * a null path sends an empty object.
     */
    public void sendSingleParam(String path, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = wrapJsonArray(singleParamUrl);

        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), path);
        } catch (JSONException ignored) {

        }

        SecureApiRequest request = SecureApiRequest
                .newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetry(1)
                .build();

        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851385250L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Sends a non-null object with no fields.
     */
    public void sendEmpty(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = wrapJsonArray(emptyUrl);

        JSONObject params = new JSONObject();

        SecureApiRequest request = SecureApiRequest
                .newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetry(1)
                .build();

        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851385250L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Behaves like sendOptionalKey: a null or empty shopId leaves params null.
     */
    public void sendOptionalParam(String shopId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = wrapJsonArray(optionalParamUrl);
        JSONObject params = null;

        if (!TextUtils.isEmpty(shopId)) {
            params = new JSONObject();
            try {
                params.put(StringDecoder.decode(""), shopId);
            } catch (JSONException ignored) {
            }
        }

        SecureApiRequest request = SecureApiRequest
                .newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetry(1)
                .build();

        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851385250L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds up to four fields. For example, recordId null, shopId "s" and status 2 give three
     * fields: shopId, status and the constant 1.
     */
    public void sendThreeParams(String recordId, String shopId, int status, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = wrapJsonArray(threeParamUrl);
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(recordId)) {
                params.put(StringDecoder.decode(""), recordId);
            }
            // The shopId is not checked, so null drops this key and "" is sent as is.
            params.put(StringDecoder.decode(""), shopId);
            params.put(StringDecoder.decode(""), status);
            // This constant 1 is sent on every call, whatever the arguments are.
            params.put(StringDecoder.decode(""), 1);
        } catch (JSONException ignored) {

        }

        SecureApiRequest request = SecureApiRequest
                .newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetry(1)
                .build();

        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851385250L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds the same shape as sendThreeParams, but with two int fields and no constant field.
     */
    public void sendFourParams(String recordId, String shopId, int status1, int status2, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = wrapJsonArray(fourParamUrl);
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(recordId)) {
                params.put(StringDecoder.decode(""), recordId);
            }
            params.put(StringDecoder.decode(""), shopId);
            params.put(StringDecoder.decode(""), status1);
            params.put(StringDecoder.decode(""), status2);
        } catch (JSONException ignored) { }

        SecureApiRequest request = SecureApiRequest
                .newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetry(1)
                .build();

        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851385250L) {
            System.out.println(elapsed + "");
        }
    }

}
