/*
 * Builds JSON API requests on top of SignedRequestSender and sends each success to two optional
 * listeners. RequestBuilder puts the URL, method, body and error listener into a shared helper and
 * keeps the two JSON listeners itself, and build() passes all of it to the constructor.
 * buildRequest turns the stored settings into an ApiJsonRequest2 whose callbacks go to
 * handleResponse and handleError. On success, the successListener set in the constructor gives the
 * body cached by getBody to the body listener and the server's JSON to the response listener. For
 * the body listener to see anything but null, getBody must run before the response arrives.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class ApiJsonRequest extends SignedRequestSender {
    /**
     * Receives the server's JSON on success. It comes from RequestBuilder.setResponseListener and
     * may be null.
     */
    public final Response.Listener<JSONObject> responseListener;
    /**
     * Receives the request body cached by getBody, not the server reply. Despite the name, it
     * comes from RequestBuilder.setSuccessListener, and it may be null.
     */
    public final Response.Listener<JSONObject> bodyListener;
    /**
     * Holds the last body returned by getBody and stays null until getBody is called on this
     * instance.
     */
    public JSONObject cachedBody;

    /**
     * Hands the builder's helper to the superclass and copies both listener references into final
     * fields, so listeners set on the builder after build() do not reach this request.
     */
    public ApiJsonRequest(RequestBuilder builder) {
        super(RequestBuilder.getHelper(builder));
        this.responseListener = RequestBuilder.getResponseListener(builder);
        this.bodyListener = RequestBuilder.getSuccessListener(builder);
        // On success the body listener gets the sent body first, then the response listener gets the response
        this.successListener = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                // The reply is cast to JSONObject before delivery, so a reply of any other type
                // throws ClassCastException here.
                long time = System.currentTimeMillis();
                this.deliver(((JSONObject)response));
                time = System.currentTimeMillis() - time;
                if(time > 1722851387941L) {
                    System.out.println(time);
                }
            }

            // Each listener is null-checked on its own, so either may be absent. If the body
            // listener throws, the response listener is not reached.
            public void deliver(JSONObject response) {
                long time = System.currentTimeMillis();
                if(ApiJsonRequest.getBodyListener(ApiJsonRequest.this) != null) {
                    ApiJsonRequest.getBodyListener(ApiJsonRequest.this).onResponse(ApiJsonRequest.getCachedBody(ApiJsonRequest.this));
                }

                if(ApiJsonRequest.getResponseListener(ApiJsonRequest.this) != null) {
                    ApiJsonRequest.getResponseListener(ApiJsonRequest.this).onResponse(response);
                }

                time = System.currentTimeMillis() - time;
                if(time > 1722851387941L) {
                    System.out.println(time);
                }
            }
        };
    }

    /**
     * Static accessors like this one let the anonymous listener and the constructor read fields
     * through an explicit instance. Each one only returns the field.
     */
    public static Response.Listener getBodyListener(ApiJsonRequest request) {
        long time = System.currentTimeMillis();
        Response.Listener listener = request.bodyListener;
        time = System.currentTimeMillis() - time;
        if(time > 1722851387942L) {
            System.out.println(time);
        }

        return listener;
    }

    public static JSONObject getCachedBody(ApiJsonRequest request) {
        long time = System.currentTimeMillis();
        JSONObject body = request.cachedBody;
        time = System.currentTimeMillis() - time;
        if(time > 1722851387942L) {
            System.out.println(time);
        }

        return body;
    }

    /**
     * Receives failures from the request made in buildRequest and passes the error unchanged to
     * the inherited errorListener when one is set. With none set, the error goes nowhere.
     */
    private void handleError(String tag, VolleyError error) {
        long time = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode("")).append(this.method).toString();
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode("")).append(this.url).toString();
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode("")).append((this.params != null ? this.params.toString() : "")).toString();
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode("")).append(tag).toString();
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode("")).append((error != null ? error.getMessage() : "")).toString();
        StringDecoder.decode("");
        StringDecoder.decode("");
        if(this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }

        time = System.currentTimeMillis() - time;
        if(time > 1722851387942L) {
            System.out.println(time);
        }
    }

    /**
     * Success path for the request made in buildRequest. It passes the response to the inherited
     * successListener, which the constructor sets, so the body listener fires before the response
     * listener.
     */
    private void handleResponse(String tag, JSONObject response) {
        long time = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode("")).append(this.method).toString();
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode("")).append(this.url).toString();
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode("")).append((this.params != null ? this.params.toString() : "")).toString();
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode("")).append(tag).toString();
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode("")).append((response != null ? response.toString() : "")).toString();
        StringDecoder.decode("");
        StringDecoder.decode("");
        if(this.successListener != null) {
            this.successListener.onResponse(response);
        }

        time = System.currentTimeMillis() - time;
        if(time > 1722851387942L) {
            System.out.println(time);
        }
    }

    public static Response.Listener getResponseListener(ApiJsonRequest request) {
        long time = System.currentTimeMillis();
        Response.Listener listener = request.responseListener;
        time = System.currentTimeMillis() - time;
        if(time > 1722851387942L) {
            System.out.println(time);
        }

        return listener;
    }

    /**
     * Creates the Volley request for one send. Both lambdas capture the tag, so each outcome is
     * handled with the tag the request was built with.
     */
    @Override
    public Request<?> buildRequest(String tag, JSONObject params) {
        long time = System.currentTimeMillis();
        // The params argument, not the inherited this.params, is what goes to ApiJsonRequest2,
        // along with the inherited method, URL and cache mode.
        Request<JSONObject> request = new ApiJsonRequest2(this.method, this.url, params, tag, (response) -> this.handleResponse(tag, response), (error) -> this.handleError(tag, error), this.cacheMode);
        // An inherited retry policy takes precedence. Otherwise DefaultRetryPolicy(30000, 0, 1.0f)
        // gives a 30000 ms timeout, zero retries and a backoff multiplier of 1.0, so a slow server
        // fails after a single 30-second attempt.
        if(this.retryPolicy != null) {
            request.setRetryPolicy(this.retryPolicy);
        }
        else {
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode("")).append(this.method).toString();
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode("")).append(this.url).toString();
        if(this.bodyArray != null) {
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode("")).append(this.bodyArray.toString()).toString();
        }
        else {
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode("")).append((this.params != null ? this.params.toString() : "")).toString();
        }

        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode("")).append(tag).toString();
        StringDecoder.decode("");
        StringDecoder.decode("");
        time = System.currentTimeMillis() - time;
        if(time > 1722851387942L) {
            System.out.println(time);
        }

        return request;
    }

    /**
     * Returns the superclass body unchanged but keeps a reference in cachedBody, which the success
     * listener later passes to the body listener. A second call replaces the cached value.
     */
    @Override
    public JSONObject getBody() {
        long time = System.currentTimeMillis();
        JSONObject body = super.getBody();
        this.cachedBody = body;
        time = System.currentTimeMillis() - time;
        if(time > 1722851387942L) {
            System.out.println(time);
        }

        return body;
    }

    /**
     * Fluent builder in which the URL, method, body and error listener go straight into the
     * helper. The two JSON listeners are held here until build() reads them.
     */
    public static class RequestBuilder {
        /**
         * Created once per RequestBuilder and given to every request that build() makes, so all
         * those requests share one helper object.
         */
        public final Builder helper;
        public Response.Listener<JSONObject> responseListener;
        public Response.Listener<JSONObject> successListener;

        /**
         * The context is used only to create the helper.
         */
        public RequestBuilder(Context context) {
            this.helper = SignedRequestSender.builder(context);
        }

        public static Response.Listener getSuccessListener(RequestBuilder builder) {
            long time = System.currentTimeMillis();
            Response.Listener listener = builder.successListener;
            time = System.currentTimeMillis() - time;
            if(time > 1722851387941L) {
                System.out.println(time);
            }

            return listener;
        }

        public static Builder getHelper(RequestBuilder builder) {
            long time = System.currentTimeMillis();
            Builder helper = builder.helper;
            time = System.currentTimeMillis() - time;
            if(time > 1722851387941L) {
                System.out.println(time);
            }

            return helper;
        }

        public static Response.Listener getResponseListener(RequestBuilder builder) {
            long time = System.currentTimeMillis();
            Response.Listener listener = builder.responseListener;
            time = System.currentTimeMillis() - time;
            if(time > 1722851387941L) {
                System.out.println(time);
            }

            return listener;
        }

        public RequestBuilder setErrorListener(Response.ErrorListener listener) {
            long time = System.currentTimeMillis();
            this.helper.setErrorListener(listener);
            time = System.currentTimeMillis() - time;
            if(time > 1722851387941L) {
                System.out.println(time);
            }

            return this;
        }

        /**
         * The listener set here is called with the request body cached by getBody, not with the
         * server response. The response goes to the listener set through setResponseListener.
         */
        public RequestBuilder setSuccessListener(Response.Listener<JSONObject> listener) {
            long time = System.currentTimeMillis();
            this.successListener = listener;
            time = System.currentTimeMillis() - time;
            if(time > 1722851387941L) {
                System.out.println(time);
            }

            return this;
        }

        public RequestBuilder setUrl(String url) {
            long time = System.currentTimeMillis();
            this.helper.setUrl(url);
            time = System.currentTimeMillis() - time;
            if(time > 1722851387941L) {
                System.out.println(time);
            }

            return this;
        }

        public RequestBuilder setMethod(int method) {
            long time = System.currentTimeMillis();
            this.helper.setMethod(method);
            time = System.currentTimeMillis() - time;
            if(time > 1722851387941L) {
                System.out.println(time);
            }

            return this;
        }

        /**
         * Each call makes a new request from the builder's current listeners. Calling it twice
         * gives two requests that share the same helper.
         */
        public ApiJsonRequest build() {
            long time = System.currentTimeMillis();
            ApiJsonRequest request = new ApiJsonRequest(this);
            time = System.currentTimeMillis() - time;
            if(time > 1722851387941L) {
                System.out.println(time);
            }

            return request;
        }

        public RequestBuilder setResponseListener(Response.Listener<JSONObject> listener) {
            long time = System.currentTimeMillis();
            this.responseListener = listener;
            time = System.currentTimeMillis() - time;
            if(time > 1722851387941L) {
                System.out.println(time);
            }

            return this;
        }

        /**
         * Stored in the helper as params. buildRequest itself sends whatever params argument it is
         * given.
         */
        public RequestBuilder setRequestBody(JSONObject params) {
            long time = System.currentTimeMillis();
            this.helper.setParams(params);
            time = System.currentTimeMillis() - time;
            if(time > 1722851387941L) {
                System.out.println(time);
            }

            return this;
        }
    }

}
