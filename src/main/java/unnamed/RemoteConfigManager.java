package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

/**
 * A value of the server's remote config (a hidden path and key): AdConfigManager turns the ad switch on when it is
 * set. The value is handed on once the server answers; "" when it can't be had.
 */
public class RemoteConfigManager {

    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    public interface ValueCallback {
        void onValue(String value);
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public void fetch(Context context, ValueCallback callback) {
        SecureApiRequest.newBuilder(context)
                .setUrl(AppEnvironment.getBaseUrl() + StringDecoder.decode(""))
                .setParams(new JSONObject())
                .setMethod(Request.Method.POST)
                .setSuccessListener(response -> callback.onValue(
                        response == null ? "" : response.optString(StringDecoder.decode(""))))
                .setErrorListener(error -> callback.onValue(""))
                .build()
                .execute();
    }
}
