package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base of the app's server APIs. A subclass names its service (the path under the base URL) and
 * builds each call with {@link #newRequest()}: url, JSON body, listeners, HTTP method, retries, then
 * {@code build().execute()}; the call is signed and sent by {@link SignedRequestSender}.
 * The base URL is a setting ({@link AppEnvironment#getBaseUrl()}).
 */
public abstract class BaseApiRequest {

    public final Context context;
    /** Result code of the server's answer that means success. */
    public int successCode = 200;

    public BaseApiRequest(Context context) {
        this.context = context;
    }

    /** The server's base URL. */
    public String getBaseUrl() {
        return AppEnvironment.getBaseUrl();
    }

    /** This service's path under the base URL; empty when the calls name full paths. */
    public String getEndpointUrl() {
        return "";
    }

    /** The service's URL: base URL plus the service path. */
    public String getUrl() {
        return join(getBaseUrl(), getEndpointUrl());
    }

    /** The URL of one call of the service. */
    public String buildUrl(String path) {
        return join(getUrl(), path);
    }

    /** The URL a report call is sent to. */
    public String getRequestBody(String path) {
        return buildUrl(path);
    }

    /** The URL of a call whose body is a JSON array. */
    public String wrapJsonArray(String path) {
        return buildUrl(path);
    }

    /** Names a subclass reports itself under (platform, channel, SDK version). */
    public String getTag() {
        return getClass().getSimpleName();
    }

    public String getPlatformName() {
        return getTag();
    }

    public String getChannelName() {
        return getTag();
    }

    public String getSdkVersion() {
        return "";
    }

    public Call newRequest() {
        return new Call(SignedRequestSender.Builder.create(context, RequestQueues.getRequestQueue(context)));
    }

    public Call getRequestQueue() {
        return newRequest();
    }

    static String join(String base, String path) {
        if (path == null || path.isEmpty()) {
            return base;
        }
        if (base == null || base.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        boolean slashEnd = base.endsWith("/");
        boolean slashStart = path.startsWith("/");
        if (slashEnd && slashStart) {
            return base + path.substring(1);
        }
        return slashEnd || slashStart ? base + path : base + "/" + path;
    }

    /** One call being built. */
    public static final class Call {
        private final SignedRequestSender.Builder builder;

        Call(SignedRequestSender.Builder builder) {
            this.builder = builder;
        }

        public Call url(String url) {
            builder.setUrl(url);
            return this;
        }

        public Call body(JSONObject body) {
            builder.setParams(body);
            return this;
        }

        public Call jsonBody(JSONObject body) {
            return body(body);
        }

        public Call bodyArray(JSONArray body) {
            builder.setBodyArray(body);
            return this;
        }

        public Call listener(Response.Listener<JSONObject> listener) {
            builder.setSuccessListener(listener);
            return this;
        }

        public Call onSuccess(Response.Listener<JSONObject> listener) {
            return listener(listener);
        }

        public Call errorListener(Response.ErrorListener listener) {
            builder.setErrorListener(listener);
            return this;
        }

        public Call onError(Response.ErrorListener listener) {
            return errorListener(listener);
        }

        /** HTTP method, as Volley's Request.Method numbers it. */
        public Call method(int method) {
            builder.setMethod(method);
            return this;
        }

        public Call retryCount(int retries) {
            builder.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, retries,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            return this;
        }

        public Sender build() {
            return new Sender(builder.build());
        }
    }

    /** A built call; execute() and send() both send it. */
    public static final class Sender {
        private final SignedRequestSender sender;

        Sender(SignedRequestSender sender) {
            this.sender = sender;
        }

        public void execute() {
            sender.send();
        }

        public void send() {
            sender.send();
        }
    }
}
