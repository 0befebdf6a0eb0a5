package unnamed;

import android.content.Context;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import org.json.JSONObject;

/**
 * A Volley request made from a {@link QueueHolder} and put on its queue by {@link #execute()}
 * (also named start/send/enqueue by callers). Subclasses make the Volley request in
 * {@link #createRequest} or {@link #buildRequest}; it gets the auth token and the JSON body.
 */
public abstract class RequestBuilder<T extends RequestBuilder, R> {
    public final Context context;
    public final RequestQueue requestQueue;
    /** HTTP method; logPrefix is the same value as the request logs show it. */
    public int method;
    public int logPrefix;
    /** Request URL; logSuffix and suffix are the same value as the request logs show it. */
    public String url;
    public String logSuffix;
    public String suffix;
    public final String token;
    public JSONObject params;
    public JSONObject body;
    public Object extras;
    public Response.Listener<R> listener;
    public Response.Listener<R> successListener;
    public Response.ErrorListener errorListener;
    public RetryPolicy retryPolicy;
    public int attempts;
    public int successCode;
    public boolean encrypted;

    public RequestBuilder(QueueHolder<T, R> holder) {
        context = holder.context;
        requestQueue = holder.requestQueue;
        method = logPrefix = holder.method;
        url = logSuffix = suffix = holder.url;
        // a request that names no auth token sends an empty one (the request reads it as JSON when it is one)
        token = holder.token != null ? holder.token : "";
        params = holder.params;
        body = holder.body;
        listener = successListener = holder.successListener;
        errorListener = holder.errorListener;
        retryPolicy = holder.retryPolicy != null ? holder.retryPolicy : holder.retry >= 0
                ? new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, holder.retry, 1f) : null;
        encrypted = holder.encrypted;
    }

    public Request<?> createRequest(String token, JSONObject body) {
        throw new UnsupportedOperationException(getClass().getName() + " makes no request");
    }

    public Request<?> buildRequest(String token, JSONObject body) {
        return createRequest(token, body);
    }

    /** Makes the request and queues it. */
    public void execute() {
        requestQueue.add(buildRequest(token, body));
    }

    public void start() {
        execute();
    }

    public void send() {
        execute();
    }

    public void enqueue() {
        execute();
    }

    /** Collects what a request needs, then {@link #build()} makes it. */
    public abstract static class QueueHolder<T extends RequestBuilder, R> {
        public final Context context;
        public RequestQueue requestQueue;
        public int method = Request.Method.POST;
        public String url;
        /** The URL once set: a request cannot be built without it. */
        public String extras;
        public String token;
        public JSONObject params;
        public JSONObject body;
        public Response.Listener<R> successListener;
        public Response.ErrorListener errorListener;
        public int retry = -1;
        public RetryPolicy retryPolicy;
        public boolean encrypted;

        public QueueHolder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
        }

        public QueueHolder<T, R> setUrl(String url) {
            this.url = url;
            this.extras = url;
            return this;
        }

        public QueueHolder<T, R> setEndpoint(String endpoint) {
            return setUrl(endpoint);
        }

        public QueueHolder<T, R> setToken(String token) {
            this.token = token;
            return this;
        }

        public QueueHolder<T, R> setParams(JSONObject params) {
            this.params = params;
            this.body = params;
            return this;
        }

        public QueueHolder<T, R> setMethod(int method) {
            this.method = method;
            return this;
        }

        public QueueHolder<T, R> setListener(Response.Listener<R> listener) {
            this.successListener = listener;
            return this;
        }

        public QueueHolder<T, R> setSuccessListener(Response.Listener<R> listener) {
            return setListener(listener);
        }

        public QueueHolder<T, R> setSuccessHandler(Response.Listener<R> listener) {
            return setListener(listener);
        }

        public QueueHolder<T, R> setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public QueueHolder<T, R> setErrorHandler(Response.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public QueueHolder<T, R> setRetryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        /** Retries after a failure (none unless set). */
        public QueueHolder<T, R> setRetry(int retry) {
            this.retry = retry;
            return this;
        }

        /** The request of the builder's own type (the subclass's build, else build2). */
        @SuppressWarnings("unchecked")
        public T build() {
            return (T) build2();
        }

        public RequestBuilder build2() {
            throw new IllegalStateException(getClass().getName() + " builds no request");
        }
    }
}
