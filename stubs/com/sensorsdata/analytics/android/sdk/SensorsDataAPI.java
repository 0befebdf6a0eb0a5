// Stand-in for the Sensors Analytics SDK's com.sensorsdata.analytics.android.sdk.SensorsDataAPI (the SDK is not
// served by Maven Central). Events are built as the SDK would (name, time, distinct id, super properties merged with
// the event's), passed to the track-event callback (false drops them) and to the event listeners, and queued in
// memory; this stand-in uploads nothing, so flush() only empties the queue.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SensorsDataAPI {
    public enum AutoTrackEventType {
        APP_START, APP_END, APP_CLICK, APP_VIEW_SCREEN
    }

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private Context context;
    private SAConfigOptions options;
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private final List<JSONObject> queue = new ArrayList<>();
    private final List<SAEventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<AutoTrackEventType> autoTrack = new ArrayList<>();
    private SensorsDataTrackEventCallBack trackEventCallBack;
    private String distinctId;
    private boolean dataCollect = true;
    private boolean log;
    private boolean fragmentViewScreen;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static SensorsDataAPI sharedInstance(Context context, SAConfigOptions options) {
        synchronized (INSTANCE) {
            INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            INSTANCE.options = options;
            INSTANCE.log = options.log;
            if (!options.dataCollect) {
                INSTANCE.dataCollect = false;
            }
        }
        return INSTANCE;
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        if (!dataCollect || eventName == null) {
            return;
        }
        JSONObject merged = new JSONObject();
        try {
            copy(superProperties, merged);
            if (properties != null) {
                copy(properties, merged);
            }
            if (trackEventCallBack != null && !trackEventCallBack.onTrackEvent(eventName, merged)) {
                return;
            }
            JSONObject event = new JSONObject();
            event.put("event", eventName);
            event.put("time", System.currentTimeMillis());
            event.put("distinct_id", distinctId == null ? JSONObject.NULL : distinctId);
            event.put("properties", merged);
            queue.add(event);
            for (SAEventListener l : listeners) {
                l.trackEvent(event);
            }
        } catch (JSONException ignored) {
        }
    }

    /** Sets each profile property that has no value yet. */
    public synchronized void profileSetOnce(JSONObject properties) {
        if (properties == null) {
            return;
        }
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!profile.has(key)) {
                try {
                    profile.put(key, properties.opt(key));
                } catch (JSONException ignored) {
                }
            }
        }
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        if (properties != null) {
            try {
                copy(properties, superProperties);
            } catch (JSONException ignored) {
            }
        }
    }

    public void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) {
        trackEventCallBack = callBack;
    }

    public void addEventListener(SAEventListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void enableLog(boolean enable) {
        log = enable;
    }

    /** React Native pages are not part of this app; nothing to hook. */
    public void enableReactNativeAutoTrack() {
    }

    public void enableHeatMap() {
        if (options != null) {
            options.heatMap = true;
        }
    }

    /** Empties the queue: the stand-in has no server to send the events to. */
    public synchronized void flush() {
        queue.clear();
    }

    /** X5 pages are not part of this app: a plain WebView gets no extra bridge. */
    public void showUpX5WebView(WebView webView, boolean enableVerify) {
    }

    public synchronized void enableAutoTrack(List<AutoTrackEventType> types) {
        if (types != null) {
            for (AutoTrackEventType t : types) {
                if (!autoTrack.contains(t)) {
                    autoTrack.add(t);
                }
            }
        }
    }

    public void trackFragmentAppViewScreen() {
        fragmentViewScreen = true;
    }

    public void identify(String id) {
        distinctId = id;
        for (SAEventListener l : listeners) {
            l.identify();
        }
    }

    public void enableDataCollect() {
        dataCollect = true;
    }

    /** Tracks {@code eventName} the first time it is called on this install. */
    public void trackInstallation(String eventName) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("sensorsdata_standin", Context.MODE_PRIVATE);
        if (prefs.getBoolean("installation_tracked", false)) {
            return;
        }
        prefs.edit().putBoolean("installation_tracked", true).apply();
        track(eventName);
    }

    public boolean isAutoTrackEnabled(AutoTrackEventType type) {
        return autoTrack.contains(type);
    }

    public boolean isFragmentViewScreenEnabled() {
        return fragmentViewScreen;
    }

    private static void copy(JSONObject from, JSONObject to) throws JSONException {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            to.put(key, from.opt(key));
        }
    }
}
