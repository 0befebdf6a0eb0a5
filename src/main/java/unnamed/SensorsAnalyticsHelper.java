/*
 * Sets up and wraps the analytics SDK's shared instance. init picks the debug or release server
 * URL and creates the instance. In the main process only, it identifies the device and enables
 * collection. It then sends one-time profile data, registers super properties, and installs a
 * track callback and an event listener that schedule flushes, before turning on auto-tracking and
 * install tracking. The remaining helpers use that shared instance, or the fields
 * dataCollectEnabled and storedStringList, which cache values kept in PreferenceStore2.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsAnalyticsHelper {
    public static final String PROFILE_SET_ONCE_KEY = StringDecoder.decode("");
    public static final String CONFIG_KEY = StringDecoder.decode("");
    //标签
    public static final String TAG = SensorsAnalyticsHelper.class.getSimpleName();
    public static List<?> eventQueue = new ArrayList<>();
    public static final Pattern CASE_INSENSITIVE_PATTERN = Pattern.compile(StringDecoder.decode(""), Pattern.CASE_INSENSITIVE);
    /**
     * In-memory copy of the collection flag; it starts true, and getDataCollectEnabled refreshes
     * it from preferences, whose default is also true.
     */
    public static boolean dataCollectEnabled = true;
    /**
     * Cache of a string list that setStoredStringList writes through as a JSON array and
     * getStoredStringList reloads when it is empty.
     */
    public static List<String> storedStringList = new ArrayList<>();

    /**
     * isMainProcess decides whether collection starts, and isProduction goes to enableLog twice:
     * in the config and again on the instance near the end.
     */
    public static void init(Application application, boolean isMainProcess, boolean isProduction) {
        String sensorsAnalyticsUrl = AppEnvironment.isDebug() ? ChannelFactory.getInstance().getAnalyticsConfig().getDebugServerUrl() : ChannelFactory.getInstance().getAnalyticsConfig().getReleaseServerUrl();
        SAConfigOptions configOptions = new SAConfigOptions(sensorsAnalyticsUrl);
        configOptions.enableHeatMap(true);
        configOptions.enableLog(isProduction);
        // Other processes start with collection off, and because identifyAndEnableCollection is
        // skipped for them, this method never turns it on there.
        if (!isMainProcess) {
            configOptions.disableDataCollect();
        }
        // Creates the shared instance that every later argument-less sharedInstance() call in this
        // class uses, so it must come before them.
        SensorsDataAPI.sharedInstance(application, configOptions);
        if (isMainProcess) {
            identifyAndEnableCollection(application);
        }
        // The channel is read once and reused in both the profile and the super-property objects.
        String channel = ApkChannelCache.getChannel(application);
        try {
            JSONObject profileDeviceObj = new JSONObject();
            profileDeviceObj.put(StringDecoder.decode(""), ChannelFactory.getInstance().getAnalyticsConfig().getAppId());
            profileDeviceObj.put(StringDecoder.decode(""), channel);
            profileDeviceObj.put(StringDecoder.decode(""), AppUtils.getAppName());
            // The flag defaults to true, so the profile goes out on first run and the flag is then
            // cleared. If profileSetOnce throws, the flag stays true and the next init retries.
            if (PreferenceStore2.getBoolean(PROFILE_SET_ONCE_KEY, true)) {
                SensorsDataAPI.sharedInstance().profileSetOnce(profileDeviceObj);
                PreferenceStore2.putBoolean(PROFILE_SET_ONCE_KEY, false);
            }

            JSONObject superEvent = new JSONObject();
            superEvent.put(StringDecoder.decode(""), ChannelFactory.getInstance().getAnalyticsConfig().getAppId());
            superEvent.put(StringDecoder.decode(""), channel);
            // True when ReportBuilder's cached value is non-empty, false for null or empty.
            superEvent.put(StringDecoder.decode(""), !TextUtils.isEmpty(ReportBuilder.getCachedValue()));
            superEvent.put(StringDecoder.decode(""), ChannelFactory.getInstance().getProductInfo().getPrdId());
            superEvent.put(StringDecoder.decode(""), ChannelProvider.getChannelId());
            superEvent.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
            superEvent.put(StringDecoder.decode(""), channel);
            superEvent.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            superEvent.put(StringDecoder.decode(""), ChannelFactory.getInstance().getProductInfo().getProductName());
            superEvent.put(StringDecoder.decode(""), ChannelFactory.getInstance().getProductInfo().getProductType());
            superEvent.put(StringDecoder.decode(""), DeviceInfo4.getOsVersion());
            // Each later event carries these properties. Any exception in this block is swallowed,
            // so the listener and auto-tracking setup below still run.
            SensorsDataAPI.sharedInstance().registerSuperProperties(superEvent);
        } catch (Exception e) {
        }

        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
            @Override
            public boolean onTrackEvent(String eventName, JSONObject properties) {

                // at most once per day of year, on the matching events
                if ((eventName.equals(StringDecoder.decode("")) || eventName.equals(StringDecoder.decode(""))) && Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != PreferenceStore2.getInt(StringDecoder.decode(""), 0)) {
                    // The stored day defaults to 0, which no real day of year (1 to 366) matches,
                    // so the first matching event triggers this. Example: stored 45, today 46, so
                    // it runs and stores 46, and later events on day 46 skip it.
                    ProductRequestManager.getInstance(application).requestProductInfo();
                    Scheduler.postDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 300);
                    PreferenceStore2.putInt(StringDecoder.decode(""), Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                }
                // Returning true lets every event through; the callback only adds the side effect
                // above.
                return true;
            }
        });
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject eventInfo) {
                try {
                    // getString throws JSONException when the key is absent; that is caught and
                    // printed, so such events just skip the flush.
                    if (eventInfo.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                        Scheduler.postDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 1000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Only trackEvent acts; the login, identify, reset and logout hooks do nothing.
            @Override
            public void login() {

            }

            @Override
            public void identify() {
            }

            @Override
            public void resetAnonymousId() {

            }

            @Override
            public void logout() {

            }
        });
        SensorsDataAPI.sharedInstance().enableLog(isProduction);
        // These come after the callback and listener are set, so events they produce go through
        // both.
        enableAutoTrackEvents();
        trackInstallation2();
        SensorsDataAPI.sharedInstance().enableReactNativeAutoTrack();
        SensorsDataAPI.sharedInstance().enableHeatMap();
        replaceAnalyticsProxies();
        replaceAnalyticsProxies();
    }

    public static void showX5WebView(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpX5WebView(webView, true);
        }
    }

    // replaces every value of a static map, found by reflection, with a proxy of the SDK instance
    public static void replaceAnalyticsProxies() {
        try {
            // Class, method and field names are decoded at run time. A missing member or a failed
            // cast lands in the catch below and is ignored, so init carries on.
            Class<?> targetClass = Class.forName(StringDecoder.decode(""));
            Method hiddenMethod = targetClass.getDeclaredMethod(StringDecoder.decode(""), String.class, JSONObject.class);
            hiddenMethod.setAccessible(true);
            // A static no-argument method invoked with a null receiver; its result is cast to
            // SensorsDataAPI for each proxy.
            Object sensorsDataAPI = targetClass.getDeclaredMethod(StringDecoder.decode("")).invoke(null);
            Class<?> fieldOwnerClass = Class.forName(StringDecoder.decode(""));

            Field proxyFld = fieldOwnerClass.getDeclaredField(StringDecoder.decode(""));
            proxyFld.setAccessible(true);

            Object proxyClzValue = proxyFld.get(null);
            // Only a Map value is changed; null or any other type leaves the field as it was.
            if (proxyClzValue instanceof Map) {
                Map<Object, Object> proxyMap = (Map<Object, Object>) proxyClzValue;
                // Each existing key gets its own new proxy. Putting to a key already present adds
                // no keys, so the key set being iterated keeps its size.
                for (Object key : proxyMap.keySet()) {
                    proxyMap.put(key, new SensorsAnalyticsProxy((SensorsDataAPI) sensorsDataAPI));
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                proxyFld.set(proxyClzValue, proxyMap);
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } catch (Exception e) {
            StringDecoder.decode("");
            String exceptionValue = StringDecoder.decode("") + e;
        }
    }

    /**
     * Memory and preferences are updated together, so getDataCollectEnabled returns the same value
     * after a restart.
     */
    public static void setDataCollectEnabled(boolean isEnabled) {
        dataCollectEnabled = isEnabled;
        PreferenceStore2.putBoolean(StringDecoder.decode(""), isEnabled);
    }

    /**
     * The field keeps the caller's list object, so later changes to it show up in
     * getStoredStringList without being persisted.
     */
    public static void setStoredStringList(List<String> list) {
        storedStringList = list;
        PreferenceStore2.putString(StringDecoder.decode(""), JSON.toJSONString(list));
    }

    /**
     * Null or empty names are dropped, and null properties become an empty object before track.
     */
    public static void trackEvent2(String eventName, JSONObject properties) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        JSONObject eventProperties = properties == null ? new JSONObject() : properties;
        SensorsDataAPI.sharedInstance().track(eventName, eventProperties);
    }

    /**
     * Reads preferences on every call and overwrites the cached field, so the stored value wins
     * over anything set only in memory.
     */
    public static boolean getDataCollectEnabled() {
        dataCollectEnabled = PreferenceStore2.getBoolean(StringDecoder.decode(""), true);
        return dataCollectEnabled;
    }

    /**
     * Tracks app start, end and screen views, plus fragment screens; any exception is printed and
     * ignored.
     */
    public static void enableAutoTrackEvents() {
        try {
            List<SensorsDataAPI.AutoTrackEventType> list = new ArrayList<>();
            list.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            list.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            list.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);

            SensorsDataAPI.sharedInstance().enableAutoTrack(list);
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores cid under a single key as a super property for later events; a JSONException from put
     * is printed and ignored.
     */
    public static void registerSuperProperty(String cid) {
        try {
            JSONObject superEvent = new JSONObject();
            superEvent.put(StringDecoder.decode(""), cid);
            SensorsDataAPI.sharedInstance().registerSuperProperties(superEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty cached list also triggers a reload from the stored JSON, so a persisted non-empty
     * list replaces it.
     */
    public static List<String> getStoredStringList() {
        if (CollectionUtils.isNotEmpty(storedStringList)) {
            return storedStringList;
        } else {
            storedStringList = JSON.parseArray(PreferenceStore2.getString(StringDecoder.decode(""), null), String.class);
            return storedStringList;
        }
    }

    /**
     * The device id is set as the identity before collection is enabled, so events recorded after
     * enabling carry it.
     */
    public static void identifyAndEnableCollection(Context context) {
        SensorsDataAPI.sharedInstance().identify(DeviceIdProvider.getDeviceId(context));
        SensorsDataAPI.sharedInstance().enableDataCollect();
    }

    /**
     * Called once from each init, with an event name decoded at call time.
     */
    public static void trackInstallation2() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(""));
    }
}
