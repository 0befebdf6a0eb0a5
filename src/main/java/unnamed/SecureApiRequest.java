/*
 * Builds Volley requests whose body is the AES-encrypted text of a JSON object and whose replies
 * are unwrapped from a JSON envelope before reaching the caller's listeners. newBuilder makes a
 * SecureApiRequestBuilder tied to the queue from RequestQueues, and its build refuses to continue
 * unless extras is set. createRequest sends success and failure through onSuccess and onError, and
 * sets either the builder's retry policy or a default one. EncryptedStringRequest decrypts the raw
 * reply in parseNetworkResponse when encrypted is set. Its deliverResponse then compares the
 * envelope's code with successCode, passing on the data field or raising a StarbabaServerError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds RequestBuilder's type parameters to this class and JSONObject, so the listeners set on the
 * builder receive parsed JSONObject replies.
 */
public final class SecureApiRequest extends RequestBuilder<SecureApiRequest, JSONObject> {

    public SecureApiRequest(RequestBuilder.QueueHolder<SecureApiRequest, JSONObject> holder) {
        super(holder);
        // successCode starts at zero here. createRequest copies it into each
        // EncryptedStringRequest, whose deliverResponse compares the reply's code against it.
        successCode = 0;
    }

    /**
     * create request builder
     *
     * @param context context
     * @return request builder
     */

    public static RequestBuilder.QueueHolder<SecureApiRequest, JSONObject> newBuilder(Context context) {
        long start = System.currentTimeMillis();
        // Each call makes a new builder, but the queue comes from RequestQueues.getRequestQueue,
        // so builders made from the same context use whatever queue that method returns for it.
        SecureApiRequestBuilder builder = new SecureApiRequestBuilder(context, RequestQueues.getRequestQueue(context));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851383522L) {
            System.out.println(elapsed + "");
        }
        return builder;
    }

    /**
     * Called from the listener that createRequest builds, with the action captured there. After
     * the debug block it hands the parsed reply to successListener, and does nothing when no
     * listener was set.
     */
    private void onSuccess(String action, JSONObject response) {
        long start = System.currentTimeMillis();
        // Debug-only log lines; the built text is never printed.
        if (DebugFlags.isDebug()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodLine = StringDecoder.decode("") + logPrefix;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + logSuffix;
            StringDecoder.decode("");
            StringBuilder paramsLine = new StringBuilder().append(StringDecoder.decode(""));
            JSONObject requestParams = this.params;
            paramsLine.append(requestParams != null ? requestParams.toString() : "").toString();
            StringDecoder.decode("");
            String actionLine = StringDecoder.decode("") + action;
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode("")).append(response != null ? response.toString() : "").toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        // The field is read once into a local, so the null check and the call use the same
        // reference.
        Response.Listener<JSONObject> listener = this.successListener;
        if (listener != null) {
            listener.onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851383522L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Failure counterpart of onSuccess: the VolleyError may be a StarbabaServerError or ParseError
     * from EncryptedStringRequest, or a network error from Volley. It reaches errorListener only
     * when one is set.
     */
    private void onError(String action, VolleyError error) {
        long start = System.currentTimeMillis();
        // Debug-only log lines; the built text is never printed.
        if (DebugFlags.isDebug()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodLine = StringDecoder.decode("") + this.logPrefix;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + this.logSuffix;
            StringDecoder.decode("");
            StringBuilder paramsLine = new StringBuilder().append(StringDecoder.decode(""));
            JSONObject requestParams = this.params;
            paramsLine.append(requestParams != null ? requestParams.toString() : "").toString();
            StringDecoder.decode("");
            String actionLine = StringDecoder.decode("") + action;
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode("")).append(error != null ? error.getMessage() : "").toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        Response.ErrorListener listener = this.errorListener;
        if (listener != null) {
            listener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851383522L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Request<?> createRequest(final String action, final JSONObject params) {
        long start = System.currentTimeMillis();
        // Both lambdas capture action, so onSuccess and onError can include it in their debug
        // text.
        Response.Listener<JSONObject> listener = response -> {
            onSuccess(action, response);
        };
        Response.ErrorListener errorListener = error -> {
            onError(action, error);
        };
        EncryptedStringRequest stringRequest = new EncryptedStringRequest(this.logPrefix, this.logSuffix, params, action, this.encrypted, listener, errorListener, this.successCode);
        // A retry policy set on the builder takes precedence. Otherwise the request gets a 10000
        // ms timeout, one retry and backoff multiplier 1.0. Volley grows the timeout by timeout
        // times multiplier, so the retry waits 20000 ms, and the request is sent at most twice.
        if (this.retryPolicy != null) {
            stringRequest.setRetryPolicy(this.retryPolicy);
        } else {
            DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10000, 1, 1.0F);
            stringRequest.setRetryPolicy(retryPolicy);
        }

        // Debug-only log lines; the built text is never printed.
        if (DebugFlags.isDebug()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodLine = StringDecoder.decode("") + this.logPrefix;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + this.logSuffix;
            // When extras is set, the debug text shows extras instead of params.
            if (this.extras != null) {
                StringDecoder.decode("");
                String extrasLine = StringDecoder.decode("") + this.extras.toString();
            } else {
                StringDecoder.decode("");
                StringBuilder paramsLine = (new StringBuilder()).append(StringDecoder.decode(""));
                JSONObject requestParams = this.params;
                paramsLine.append(requestParams != null ? requestParams.toString() : "").toString();
            }

            StringDecoder.decode("");
            String actionLine = StringDecoder.decode("") + action;
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851383522L) {
            System.out.println(elapsed + "");
        }
        return stringRequest;
    }

    /**
     * request builder
     */
    public static class SecureApiRequestBuilder extends RequestBuilder.QueueHolder {
        public SecureApiRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * A missing body becomes an empty JSONObject, so the request gets {} rather than null.
         * extras, however, is required: when it is null this throws IllegalArgumentException
         * before any request is created.
         */
        public SecureApiRequest buildSecureRequest() {
            long start = System.currentTimeMillis();
            if (this.body == null) {
                this.body = new JSONObject();
            }

            if (this.extras == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851383521L) {
                    System.out.println(elapsed + "");
                }
                throw exception;
            } else {
                SecureApiRequest request = new SecureApiRequest(this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851383521L) {
                    System.out.println(elapsed + "");
                }
                return request;
            }
        }

        @Override
        public RequestBuilder build() {
            long start = System.currentTimeMillis();
            SecureApiRequest request = this.buildSecureRequest();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851383521L) {
                System.out.println(elapsed + "");
            }
            return request;
        }
    }

    /**
     * The reply travels as a String through parseNetworkResponse and deliverResponse. The
     * anonymous listener in the constructor then turns it into a JSONObject for the caller's
     * listener.
     */
    public static class EncryptedStringRequest extends JsonRequest {
        public boolean encrypted;
        public String authToken;
        /**
         * Envelope code counted as success; any other code is delivered as a StarbabaServerError.
         */
        public int successCode = 0;

        public EncryptedStringRequest(int method, String action, final JSONObject params, final String token, boolean needEncrypt, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener, int successCode) {
            // The body is encrypted inside the super call because Java requires that call first.
            // params must be non-null, or params.toString() throws NullPointerException before the
            // request exists.
            super(method, action, EncodeUtils.encryptAesBody(params.toString()), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    long start = System.currentTimeMillis();
                    // A reply that is not valid JSON becomes a VolleyError for errorListener
                    // instead of an exception. When listener is null the reply is dropped. The
                    // catch path needs errorListener to be non-null.
                    if (listener != null) {
                        try {
                            listener.onResponse(new JSONObject(response));
                        } catch (JSONException e) {
                            errorListener.onErrorResponse(new VolleyError(e));
                        }
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1722851383522L) {
                        System.out.println(elapsed + "");
                    }
                }
            }, errorListener);
            // encrypted only changes how parseNetworkResponse reads the reply; the request body
            // above is encrypted either way.
            this.encrypted = needEncrypt;
            if (DebugFlags.isDebug()) {
                StringDecoder.decode("");
                String bodyLine = StringDecoder.decode("") + EncodeUtils.encryptAesBody(params.toString());
            }

            this.successCode = successCode;
            this.authToken = token;

            // If token parses as a JSON object holding the decoded key, that key is removed and
            // the remaining object's text becomes authToken. Otherwise authToken keeps the token
            // exactly as given.
            try {
                JSONObject tokenJo = new JSONObject(token);
                if (tokenJo.has(StringDecoder.decode(""))) {
                    tokenJo.remove(StringDecoder.decode(""));
                    this.authToken = tokenJo.toString();
                }
            } catch (JSONException ignored) {
                // token is not JSON; it is sent as given
            }

        }

        /**
         * A null reply is replaced by a fixed decoded string. A code equal to successCode passes
         * on the data field, or a fixed string when that field is empty. Any other code goes to
         * deliverError.
         */
        public void deliverResponse(String response) {
            long start = System.currentTimeMillis();
            StringDecoder.decode("");
            String responseLine = StringDecoder.decode("") + response;
            if (response == null) {
                super.deliverResponse(StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851383522L) {
                    System.out.println(elapsed + "");
                }
            } else {
                try {
                    JSONObject resultjo = new JSONObject(response);
                    // optInt yields 0 when the key is missing or not numeric. With the default
                    // successCode of 0, a reply with no code counts as success.
                    int errcode = resultjo.optInt(StringDecoder.decode(""));
                    if (errcode == this.successCode) {
                        String data = resultjo.optString(StringDecoder.decode(""));
                        // optString returns an empty string for a missing key, so the null check
                        // does not fire here. An empty value, or one equal to the decoded
                        // constant, sends the fallback string instead.
                        if (data != null && !StringDecoder.decode("").equals(data) && !"".equals(data)) {
                            super.deliverResponse(resultjo.optString(StringDecoder.decode("")));
                        } else {
                            super.deliverResponse(StringDecoder.decode(""));
                        }
                    } else {
                        String errmsg = resultjo.optString(StringDecoder.decode(""));
                        // Example: with successCode 0, a reply whose code is 3 produces an error
                        // carrying code 3 and the reply's message text.
                        StarbabaServerError serverError = new StarbabaServerError();
                        serverError.setErrorCode(errcode);
                        serverError.setMessage(errmsg);
                        this.deliverError(serverError);
                    }
                } catch (Exception e) {
                    if (DebugFlags.isDebug()) {
                        e.printStackTrace();
                    }

                    // Any failure above, including a reply that is not JSON, becomes a ParseError
                    // that keeps the original stack trace and goes to the error listener through
                    // deliverError.
                    ParseError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    this.deliverError(error);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851383522L) {
                    System.out.println(elapsed + "");
                }
            }
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long start = System.currentTimeMillis();
            Response<String> result;
            try {
                String jsonString;
                if (this.encrypted) {
                    jsonString = EncodeUtils.decryptAesBody(new String(response.data));
                    // If decryption returns null for a non-empty body, the raw bytes are used as
                    // they are, so a plain reply still gets through. For an empty body, whatever
                    // decryptAesBody returns is kept.
                    if (response.data.length > 0 && jsonString == null) {
                        jsonString = new String(response.data);
                    }
                } else {
                    // new String(byte[]) decodes with the platform default charset.
                    jsonString = new String(response.data);
                }
                // Cache headers are parsed from the response, so Volley's cache can store the
                // decrypted string.
                result = Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Response<String> errorResult = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851383522L) {
                    System.out.println(elapsed + "");
                }
                return errorResult;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851383522L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        @Override
        public String getBodyContentType() {
            long start = System.currentTimeMillis();
            // Replaces JsonRequest's default content type with a decoded constant.
            String contentType = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851383522L) {
                System.out.println(elapsed + "");
            }
            return contentType;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long start = System.currentTimeMillis();
            Map<String, String> headers;
            // With a non-empty authToken, the headers hold only that one entry under a decoded
            // name, replacing super.getHeaders entirely. With a null or empty token, the base
            // headers are used.
            if (!TextUtils.isEmpty(this.authToken)) {
                HashMap<String, String> map = new HashMap<>();
                map.put(StringDecoder.decode(""), this.authToken);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851383522L) {
                    System.out.println(elapsed + "");
                }
                headers = map;
            } else {
                Map<String, String> map = super.getHeaders();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851383522L) {
                    System.out.println(elapsed + "");
                }
                headers = map;
            }
            return headers;
        }

        @Override
        public void deliverResponse(Object response) {
            long start = System.currentTimeMillis();
            this.deliverResponse((String) response);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851383522L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
