/*
 * Builds and sends signed JSON requests through a Volley request queue. A Builder collects the
 * method, URL, body, listeners, retry policy and queue. build() fills in empty params, rejects a
 * missing URL and copies every field into a SignedRequestSender. send() then makes a signed JSON
 * string from device info and a timestamp, picks the body with getBody(), wraps both in an
 * ApiJsonRequest2 through buildRequest() and adds it to the queue. Volley callbacks go through
 * handleResponse and handleError, which carry the same signed string and pass the result to the
 * caller's listeners when those are set.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyridor.yun.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Each method measures its own run time; the threshold is never reached in practice.
public class SignedRequestSender {
    public static final String prefix = StringDecoder.decode("");

    /**
     * Volley Request.Method code. Builder defaults it to POST.
     */
    public int method;

    public JSONObject params;
    /**
     * When this is non-null and non-empty, getBody sends this array instead of params.
     */
    public JSONArray bodyArray;
    /**
     * Builder.build() throws rather than create a sender with a null URL. Only calling this
     * class's constructor directly skips that check.
     */
    @NonNull
    public String url;
    /**
     * Null means buildRequest applies its own default policy instead.
     */
    public DefaultRetryPolicy retryPolicy;
    /**
     * Either listener may be null. The handlers then finish without notifying anyone.
     */
    public Response.Listener<JSONObject> successListener;
    public Response.ErrorListener errorListener;
    public Context context;
    /**
     * send() calls add on this with no null check. The plain Builder constructor leaves the queue
     * null, so a sender built that way throws NullPointerException from send(). builder(context)
     * and Builder.create both set the queue.
     */
    public RequestQueue requestQueue;
    /**
     * Builder has no setter for this. It stays 0 unless the public field is assigned directly, and
     * it is passed unchanged to ApiJsonRequest2.
     */
    public int cacheMode;

    /**
     * Copies references from the builder, so the params and bodyArray objects are shared with it,
     * not cloned. No validation happens here, which is why construction should go through
     * Builder.build().
     */
    public SignedRequestSender(Builder builder) {
        this.params = Builder.getParams(builder);
        this.bodyArray = Builder.getBodyArray(builder);
        this.url = Builder.getUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.cacheMode = Builder.getCacheMode(builder);
    }

    /**
     * Both callbacks close over signedJson2, so handleResponse and handleError get the exact
     * signed string that was sent with this request.
     */
    public Request<?> buildRequest(String signedJson2, JSONObject body) {
        long start = System.currentTimeMillis();
        Request<JSONObject> request;

        request = new ApiJsonRequest2(method, url, body, signedJson2, response1 -> handleResponse(signedJson2, response1), error -> handleError(signedJson2, error), cacheMode);

        // A policy supplied by the caller wins. Otherwise the default is a 10000 ms initial
        // timeout, at most 1 retry and a backoff multiplier of 1f.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        }
        // request details are assembled here but not passed on
        StringDecoder.decode("");
        StringDecoder.decode("");
        String methodText = StringDecoder.decode("") + method;
        String urlText = StringDecoder.decode("") + url;
        // Only null is tested here, so an empty array still takes this branch, even though getBody
        // would send params for it.
        if (bodyArray != null) {
            String bodyText = StringDecoder.decode("") + bodyArray.toString();
        } else {
            String paramsText = new StringBuilder().append(StringDecoder.decode(""))
                    .append(params != null ? params.toString() : "").toString();
        }
        String signedText = StringDecoder.decode("") + signedJson2;
        StringDecoder.decode("");

        long end = System.currentTimeMillis() - start;
        if (end > 1722851383518L) {
            System.out.println(end + "");
        }
        return request;
    }

    /**
     * Entry point that attaches the queue from RequestQueues.getRequestQueue(context), so senders
     * built from the result can enqueue requests.
     */
    public static Builder builder(Context context) {
        long start = System.currentTimeMillis();
        Builder create = Builder.create(context, RequestQueues.getRequestQueue(context));
        long end = System.currentTimeMillis() - start;
        if (end > 1722851383518L) {
            System.out.println(end + "");
        }
        return create;
    }

    /**
     * A non-empty bodyArray wins. With bodyArray [1] and params {a:1}, the array is wrapped; with
     * [] or null, params is wrapped instead. build() makes sure params is non-null for this
     * fallback.
     */
    public JSONObject getBody() {
        long start = System.currentTimeMillis();
        JSONObject requestBody;
        if (bodyArray != null && bodyArray.length() > 0) {
            requestBody = DeviceInfoHelper.wrapJsonArray(bodyArray);
        } else {
            requestBody = DeviceInfoHelper.wrapJsonObject(params);
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1722851383518L) {
            System.out.println(end + "");
        }
        return requestBody;
    }


    /**
     * Signing comes first, so the same string goes both into the request and into the callbacks. A
     * JSONException from signing is printed and swallowed: nothing is queued and neither listener
     * is called. Runtime exceptions, such as one from a null queue, are not caught.
     */
    public final void send() {
        long start = System.currentTimeMillis();
        try {
            // false selects EncodeUtils.generateSign rather than generateOpenSign.
            String signedJsonArray = buildSignedJson(false);
            Request<?> request = buildRequest(signedJsonArray, getBody());

            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1722851383518L) {
            System.out.println(end + "");
        }
    }

    /**
     * Runs when ApiJsonRequest2 reports success. The listener gets the response object unchanged.
     */
    private void handleResponse(String signedJson, JSONObject response) {
        long start = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        String methodText = StringDecoder.decode("") + method;
        String urlText = StringDecoder.decode("") + url;
        String paramsText = new StringBuilder().append(StringDecoder.decode(""))
                .append(params != null ? params.toString() : "").toString();
        String signedText = StringDecoder.decode("") + signedJson;
        String responseText = new StringBuilder().append(StringDecoder.decode(""))
                .append(response != null ? response.toString() : "").toString();
        StringDecoder.decode("");
        if (successListener != null) {
            successListener.onResponse(response);
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1722851383518L) {
            System.out.println(end + "");
        }
    }

    /**
     * Failure counterpart of handleResponse. The VolleyError is passed on as it is.
     */
    private void handleError(String signedJson, VolleyError error) {
        long start = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");

        String methodText = StringDecoder.decode("") + method;
        String urlText = StringDecoder.decode("") + url;
        String paramsText = new StringBuilder().append(StringDecoder.decode(""))
                .append(params != null ? params.toString() : "").toString();
        String signedText = StringDecoder.decode("") + signedJson;

        String errorText = new StringBuilder().append(StringDecoder.decode(""))
                .append(error != null ? error.getMessage() : "").toString();
        StringDecoder.decode("");

        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1722851383518L) {
            System.out.println(end + "");
        }
    }

    /**
     * The result differs from call to call, because a fresh timestamp is put into the object each
     * time.
     */
    public String buildSignedJson(boolean withOption) throws JSONException {
        long start = System.currentTimeMillis();
        // Starts from a new device-info object, which the later steps change in place.
        JSONObject info = DeviceInfoHelper.buildDeviceInfo(context);

        // The timestamp is added before signing, so it is part of the object handed to the sign
        // routine.
        info.put(StringDecoder.decode(""), System.currentTimeMillis());

        String signedJson;
        // true selects generateOpenSign. send() always passes false.
        if (withOption) {
            signedJson = EncodeUtils.generateOpenSign(info);
        } else {
            signedJson = EncodeUtils.generateSign(info);
        }
        // The signature is stored back into the same object, and only then does
        // RequestSigner.addSignature receive it. Reordering these steps would change what each
        // stage sees.
        info.put(StringDecoder.decode(""), signedJson);

        RequestSigner.addSignature(info);

        // The returned string is the whole serialized object, not just the signature.
        signedJson = info.toString();
        long end = System.currentTimeMillis() - start;
        if (end > 1722851383518L) {
            System.out.println(end + "");
        }
        return signedJson;
    }

    /**
     * Mutable fluent collector. Its setters store values without checks and return this for
     * chaining.
     */
    public static class Builder {
        /**
         * Defaults: POST method and cacheMode 0. Every other field starts null until set.
         */
        public int method = com.android.volley.Request.Method.POST;
        public JSONObject params;
        public Context context;
        public DefaultRetryPolicy retryPolicy;
        public JSONArray bodyArray;
        public Response.Listener<JSONObject> successListener;
        public Response.ErrorListener errorListener;
        public String url;
        public int cacheMode = 0;
        public RequestQueue requestQueue;

        /**
         * Leaves requestQueue null. Use create or SignedRequestSender.builder when send() will be
         * called.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public static Builder create(Context context, RequestQueue requestQueue) {
            long start = System.currentTimeMillis();
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            long end = System.currentTimeMillis() - start;
            if (end > 1722851383518L) {
                System.out.println(end + "");
            }
            return builder;
        }

        public Builder setErrorListener(Response.ErrorListener errorListener) {
            long start = System.currentTimeMillis();
            this.errorListener = errorListener;
            long end = System.currentTimeMillis() - start;
            if (end > 1722851383518L) {
                System.out.println(end + "");
            }
            return this;
        }

        public Builder setSuccessListener(Response.Listener<JSONObject> successListener) {
            long start = System.currentTimeMillis();
            this.successListener = successListener;
            long end = System.currentTimeMillis() - start;
            if (end > 1722851383518L) {
                System.out.println(end + "");
            }
            return this;
        }

        /**
         * A non-empty array set here takes precedence over params in getBody.
         */
        public Builder setBodyArray(JSONArray bodyArray) {
            long start = System.currentTimeMillis();
            this.bodyArray = bodyArray;
            long end = System.currentTimeMillis() - start;
            if (end > 1722851383518L) {
                System.out.println(end + "");
            }
            return this;
        }

        public Builder setUrl(String url) {
            long start = System.currentTimeMillis();
            this.url = url;
            long end = System.currentTimeMillis() - start;
            if (end > 1722851383518L) {
                System.out.println(end + "");
            }
            return this;
        }

        /**
         * Expects a Volley Request.Method constant. The value is not checked.
         */
        public Builder setMethod(int method) {
            long start = System.currentTimeMillis();
            this.method = method;
            long end = System.currentTimeMillis() - start;
            if (end > 1722851383518L) {
                System.out.println(end + "");
            }
            return this;
        }

        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long start = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long end = System.currentTimeMillis() - start;
            if (end > 1722851383518L) {
                System.out.println(end + "");
            }
            return this;
        }

        public Builder setParams(JSONObject params) {
            long start = System.currentTimeMillis();
            this.params = params;
            long end = System.currentTimeMillis() - start;
            if (end > 1722851383518L) {
                System.out.println(end + "");
            }
            return this;
        }

        /**
         * When params is unset, this puts an empty JSONObject into the builder itself, so later
         * builds from the same builder share that object. A missing URL is rejected.
         */
        public SignedRequestSender build() {
            long start = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                // The message text comes from StringDecoder. Timing is measured before the throw,
                // so this exit path matches the normal return.
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(""));
                long end = System.currentTimeMillis() - start;
                if (end > 1722851383518L) {
                    System.out.println(end + "");
                }
                throw e;
            }

            SignedRequestSender sender = new SignedRequestSender(this);
            long end = System.currentTimeMillis() - start;
            if (end > 1722851383518L) {
                System.out.println(end + "");
            }
            return sender;
        }

        /**
         * These static accessors read builder fields for the SignedRequestSender constructor. Each
         * one returns its field as it is.
         */
        public static RequestQueue getRequestQueue(Builder builder) {
            long start = System.currentTimeMillis();
            RequestQueue requestQueue = builder.requestQueue;
            long end = System.currentTimeMillis() - start;
            if (end > 1722851383518L) {
                System.out.println(end + "");
            }
            return requestQueue;
        }

        public static String getUrl(Builder builder) {
            long start = System.currentTimeMillis();
            String url = builder.url;
            long end = System.currentTimeMillis() - start;
            if (end > 1722851383518L) {
                System.out.println(end + "");
            }
            return url;
        }

        public static Response.ErrorListener getErrorListener(Builder builder) {
            long start = System.currentTimeMillis();
            Response.ErrorListener errorListener = builder.errorListener;
            long end = System.currentTimeMillis() - start;
            if (end > 1722851383518L) {
                System.out.println(end + "");
            }
            return errorListener;
        }

        public static JSONArray getBodyArray(Builder builder) {
            long start = System.currentTimeMillis();
            JSONArray bodyArray = builder.bodyArray;
            long end = System.currentTimeMillis() - start;
            if (end > 1722851383518L) {
                System.out.println(end + "");
            }
            return bodyArray;
        }

        public static Context getContext(Builder builder) {
            long start = System.currentTimeMillis();
            Context context = builder.context;
            long end = System.currentTimeMillis() - start;
            if (end > 1722851383518L) {
                System.out.println(end + "");
            }
            return context;
        }

        public static DefaultRetryPolicy getRetryPolicy(Builder builder) {
            long start = System.currentTimeMillis();
            DefaultRetryPolicy retryPolicy = builder.retryPolicy;
            long end = System.currentTimeMillis() - start;
            if (end > 1722851383518L) {
                System.out.println(end + "");
            }
            return retryPolicy;
        }

        public static int getMethod(Builder builder) {
            long start = System.currentTimeMillis();
            int method = builder.method;
            long end = System.currentTimeMillis() - start;
            if (end > 1722851383518L) {
                System.out.println(end + "");
            }
            return method;
        }

        /**
         * Declared with the raw Listener type, so the constructor's assignment to the typed field
         * is unchecked.
         */
        public static Response.Listener getSuccessListener(Builder builder) {
            long start = System.currentTimeMillis();
            Response.Listener<JSONObject> successListener = builder.successListener;
            long end = System.currentTimeMillis() - start;
            if (end > 1722851383518L) {
                System.out.println(end + "");
            }
            return successListener;
        }

        public static JSONObject getParams(Builder builder) {
            long start = System.currentTimeMillis();
            JSONObject params = builder.params;
            long end = System.currentTimeMillis() - start;
            if (end > 1722851383518L) {
                System.out.println(end + "");
            }
            return params;
        }

        public static int getCacheMode(Builder builder) {
            long start = System.currentTimeMillis();
            int cacheMode = builder.cacheMode;
            long end = System.currentTimeMillis() - start;
            if (end > 1722851383518L) {
                System.out.println(end + "");
            }
            return cacheMode;
        }


    }
}
