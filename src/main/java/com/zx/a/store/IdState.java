package com.zx.a.store;

import android.content.Context;

import com.zx.sdk.api.Callback;
import com.zx.sdk.api.SAIDCallback;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK's session: started once, it sets up the store, the device ID and the HTTP client
 * ({@link AppConfig#initialize}) and records the IDs it holds for the callers' look-ups.
 */
public class IdState {
    public static final AtomicBoolean flag = new AtomicBoolean(false);

    public static class Holder {
        public static final IdState instance = new IdState();
    }

    public void start() throws Exception {
        if (flag.get()) {
            return;
        }
        synchronized (this) {
            if (flag.get()) {
                return;
            }
            if (AppConfig.appContext == null) {
                throw new IllegalStateException("the SDK has no context yet");
            }
            AppConfig.initialize(AppConfig.appContext);
            JSONObject ids = new JSONObject(AppConfig.toJson());
            Iterator<String> keys = ids.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                DeviceInfo.properties.put(key, ids.optString(key));
            }
            flag.set(true);
        }
    }

    public void init(Context context) throws Exception {
        AppConfig.appContext = context.getApplicationContext();
        start();
    }

    /** Answers the value the session holds under the key ("" when it holds none). */
    public void fetch(String key, Callback callback) throws Exception {
        start();
        String value = DeviceInfo.getString(key);
        callback.onSuccess(value == null ? "" : value);
    }

    /** Asks the server for the SAID of the app's user and answers it. */
    public void requestSaid(String appId, String appKey, String token, String secret, String nonce,
                            String deviceId, SAIDCallback callback) throws Exception {
        start();
        JSONObject payload = new JSONObject();
        payload.put("token", token);
        payload.put("secret", secret);
        payload.put("nonce", nonce);
        payload.put("deviceId", deviceId);
        callback.onSuccess(EncryptedFetcher.fetchDecrypted(payload, appId, appKey));
    }
}
