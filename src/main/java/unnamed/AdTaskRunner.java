package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Fetches the ad strategy bundle ({@link Dispatch}) from the app's server, at the base-URL setting, and hands it
 * to the caller read as a {@link Dispatch}; a failed request or an answer that isn't one goes to the error listener.
 */
public final class AdTaskRunner {
    private static AdTaskRunner instance;

    private AdTaskRunner() {
    }

    public static synchronized AdTaskRunner getInstance() {
        if (instance == null) {
            instance = newInstance();
        }
        return instance;
    }

    public static AdTaskRunner newInstance() {
        return new AdTaskRunner();
    }

    public void load(Response.Listener<Dispatch> listener, Response.ErrorListener errorListener) {
        SecureApiRequest request = (SecureApiRequest) SecureApiRequest.newBuilder(AppBootstrap.getApplication())
                .setUrl(AppEnvironment.getBaseUrl() + StringDecoder.decode(""))
                .setToken("")
                .setParams(new JSONObject())
                .setMethod(Request.Method.POST)
                .setListener(response -> {
                    Dispatch bundle;
                    try {
                        bundle = JSON.parseObject(response.toString(), Dispatch.class);
                    } catch (RuntimeException e) {
                        errorListener.onErrorResponse(new ParseError(e));
                        return;
                    }
                    listener.onResponse(bundle);
                })
                .setErrorListener(errorListener::onErrorResponse)
                .build();
        request.execute();
    }
}
