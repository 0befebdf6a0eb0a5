// Stand-in for the Shuzilm device-ID SDK's cn.shuzilm.core.Main (not served by any registry; its ID service is
// native code plus a vendor server). The stand-in keeps the settings it is given but can reach no ID service, so a
// query answers, on the main thread, with no id (null), which callers treat as a failed query.
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class Main {
    private static final Map<String, String> CONFIG = new HashMap<>();
    private static Context appContext;
    private static String appKey;

    public static void init(Context context, String key) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appKey = key;
    }

    public static void setConfig(String key, String value) {
        CONFIG.put(key, value);
    }

    public static void getQueryID(Context context, String channel, String message, int version, Listener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.handler(null));
    }
}
