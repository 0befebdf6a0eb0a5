/*
 * Collects analytics events and user-profile updates and hands them to NetworkDispatcher through
 * one shared instance. track, profileSet and profileSetOnce all pass through dispatchEvent. While
 * AppBootstrap reports offline mode, calls are buffered in pendingEvents instead of being sent.
 * Track events are built by layering preset device properties, stored super properties and the
 * caller's properties into one JSON object, then adding device-id and same-day flags.
 * setEnabled(false) rebuilds the device data and replays the buffer; replayed events go through
 * dispatchEvent again, so they are sent only if offline mode is already off.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Response;
import com.blankj.utilcode.util.JsonUtils;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.component.others.EventType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 主入口类
 */
public class AnalyticsSdk {
    public static final String TAG = StringDecoder.decode("");
    /**
     * dispatchEvent reads this store and registerSuperProperties rewrites it, and both synchronize
     * on this object, so a read never sees a half-finished load-merge-save.
     */
    public final AdConfigStore superProperties;
    /**
     * Supplies the last recorded date that isSameDay compares against.
     */
    public final IdentityProvider identityProvider;

    /**
     * The first call starts holder initialization, which runs the constructor, so offline mode is
     * checked at that moment and not again until setEnabled.
     */
    public static AnalyticsSdk getInstance() {
        long time = System.currentTimeMillis();
        AnalyticsSdk sdk = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722851387402L) {
            System.out.println(elapsed + "");
        }
        return sdk;
    }

    /**
     * Created on the first isSameDay call that finds a stored date, then reused.
     */
    public SimpleDateFormat dateFormat;
    /**
     * An unmodifiable map built by the constructor or by setEnabled(false); it stays null if the
     * instance was created in offline mode and setEnabled(false) has not run yet.
     */
    public Map<String, Object> presetProperties;
    /**
     * Android ID captured at the same moments as presetProperties, and copied into them only when
     * it is non-empty.
     */
    public String deviceId = null;
    /**
     * Null until the first offline event, then it holds calls in arrival order until
     * setEnabled(false) replays and clears them.
     */
    public List<EventRecord> pendingEvents;


    /**
     * Holds the arguments of one deferred call. The properties object is kept by reference, so
     * changes the caller makes later show up when the call is replayed.
     */
    public class EventRecord {
        public EventRecord(EventType type, String eventName, JSONObject properties) {
            this.type = type;
            this.eventName = eventName;
            this.properties = properties;
        }

        public EventType type;
        public String eventName;
        public JSONObject properties;
    }
    /**
     * 使用静态内部类实现单例模式
     * 由 classLoader 保证初始化的线程安全性
     */
    public static class InstanceHolder {
        /**
         * Built when the holder class is first initialized, which happens on the first get().
         */
        public static final AnalyticsSdk INSTANCE = new AnalyticsSdk();

        public static AnalyticsSdk get() {
            long time = System.currentTimeMillis();
            AnalyticsSdk ddd = INSTANCE;
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1722851387402L) {
                System.out.println(elapsed + "");
            }
            return ddd;
        }
    }
    // 打开离线模式的情况下，把事件暂存在列表中
    public final void enqueuePending(EventType type, String eventName, JSONObject properties) {
        long time = System.currentTimeMillis();
        try {
            // The list is created lazily here, and only the add itself is done under the list's
            // monitor.
            if (pendingEvents == null) {
                pendingEvents = new ArrayList<>();
            }
            synchronized (pendingEvents) {
                pendingEvents.add(new EventRecord(type, eventName, properties));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1722851387402L) {
                System.out.println(elapsed + "");
            }
        }
    }
    /**
     * Passes null listeners, so no callback is ever invoked for calls routed through here.
     */
    public final void trackEvent(EventType eventType, String eventName, JSONObject properties) {
        long time = System.currentTimeMillis();
        dispatchEvent(eventType, eventName, properties, null, null);

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722851387402L) {
            System.out.println(elapsed + "");
        }
    }
/**
 * 发送用户属性变更请求
 * @param properties 发送到服务端的数据
 */
    public void profileSet(JSONObject properties) {
        long time = System.currentTimeMillis();
        // The event name is null because the profile branch of dispatchEvent never reads it.
        trackEvent(EventType.PROFILE_SET,null, properties);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722851387402L) {
            System.out.println(elapsed + "");
        }
    }
    /**
     * 发送事件追踪请求
     * @param eventName 事件名称
     * @param properties 发送到服务端的数据
     */
    public void track(String eventName, JSONObject properties) {
        long time = System.currentTimeMillis();
        trackEvent(EventType.TRACK,eventName, properties);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722851387402L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Each lookup that fails is simply left out: a failed service lookup drops the SDK version
     * entries, and a failed package lookup drops the app version. A failed WindowManager step
     * stores the raw width and height instead of the derived orientation and resolution. The map
     * is unmodifiable, so any change means calling this method again.
     */
    public final Map<String, Object> buildPresetProperties() {
        long time = System.currentTimeMillis();
        Map<String, Object> properties = new HashMap<>();
        // The first entry is a fixed key/value pair that does not depend on the device.
        properties.put(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            IModuleSceneAdService iModuleSceneAdService = ServiceLocator2.getService(IModuleSceneAdService.class);
            properties.put(StringDecoder.decode(""), iModuleSceneAdService.getSDKVersionName());
            properties.put(StringDecoder.decode(""), iModuleSceneAdService.getSDKVersionCode());
        } catch (Exception e) {
        }
        String osVersion = Build.VERSION.RELEASE;
        // A null OS release is replaced by a fixed fallback so the key is always present.
        properties.put(StringDecoder.decode(""), osVersion == null ? StringDecoder.decode("") : osVersion);
        properties.put(StringDecoder.decode(""), JsonMerger.getOsName());
        String manufacturer = Build.MODEL;
        // A null or empty model gets a fixed fallback; otherwise the model is trimmed of
        // surrounding whitespace.
        if (TextUtils.isEmpty(manufacturer)) {
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            properties.put(StringDecoder.decode(""), manufacturer.trim());
        }
        try {
            PackageInfo packageInfo = AppBootstrap.getApplication().getPackageManager()
                    .getPackageInfo(AppBootstrap.getApplication().getPackageName(), 0);
            String versionCode = packageInfo.versionName;
            properties.put(StringDecoder.decode(""), versionCode);
        } catch (Exception e) {
            StringDecoder.decode("");
        }
        // 获取当前 App 的屏幕尺寸
        DisplayMetrics displayMetrics = AppBootstrap.getApplication()
                .getResources()
                .getDisplayMetrics();
        // These DisplayMetrics sizes are the fallback values, and they are kept if the
        // WindowManager step fails.
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        try {
            WindowManager windowManager = (WindowManager) AppBootstrap.getApplication()
                    .getSystemService(StringDecoder.decode(""));
            Display display = windowManager.getDefaultDisplay();
            int orientation = display.getRotation();
            // On API 17 and later, getRealSize overwrites the sizes with the full display size.
            // Older devices keep the metrics values, but still report orientation and resolution
            // from the rotation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point size = new Point();
                display.getRealSize(size);
                width = size.x;
                height = size.y;
            }

            properties.put(StringDecoder.decode(""), JsonMerger.getOrientation(orientation, width, height));
            properties.put(StringDecoder.decode(""), JsonMerger.getResolution(orientation, width, height));

        } catch (Exception e) {
            // This catch path writes width and height as separate entries instead of the values
            // JsonMerger derives.
            properties.put(StringDecoder.decode(""), width);
            properties.put(StringDecoder.decode(""), height);
        }
        if (!TextUtils.isEmpty(this.deviceId)) {
            properties.put(StringDecoder.decode(""), this.deviceId);
        }
        Map<String, Object> m = Collections.unmodifiableMap(properties);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722851387402L) {
            System.out.println(elapsed + "");
        }
        return m;
    }

    /**
     * In offline mode the device id and presets are skipped and left null. The super-property
     * store and identity provider are always created.
     */
    public AnalyticsSdk() {
        if (!AppBootstrap.isOfflineMode()) {
            this.deviceId = DeviceInfo.getAndroidId(AppBootstrap.getApplication());
            this.presetProperties = buildPresetProperties();
        }
        this.superProperties = new AdConfigStore();
        this.identityProvider= new IdentityProvider();

    }

    /**
     * 发送事件到服务端
     *
     * @param eventType  eventType
     * @param eventName  eventName
     * @param originProperties  originProperties
     */
    public final void dispatchEvent(final EventType eventType, final String eventName, final JSONObject originProperties
            , final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long time = System.currentTimeMillis();
        // While offline, the call is buffered and the method returns, so no network request is
        // made and the listeners are never called.
        if (AppBootstrap.isOfflineMode()) {
            enqueuePending(eventType, eventName, originProperties);
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1722851387402L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        try {
            // 属性检查
            if (eventType.isTrack()) { // Track / Profile 检查 properties
                // Properties are applied in this order: presets, then stored super properties,
                // then the caller's. What happens on a clashing key depends on how
                // JsonMerger.merge treats keys that already exist.
                JSONObject sendProperties = new JSONObject(this.presetProperties);
                synchronized (this.superProperties) {
                    JsonMerger.merge(this.superProperties.loadConfig(), sendProperties);
                }
                JsonMerger.merge(originProperties, sendProperties);

                // The id is read fresh from DeviceInfo.getDeviceId, separately from the deviceId
                // field. The first put records whether it equals a fixed value, and the second
                // stores the id itself.
                String deviceId = DeviceInfo.getDeviceId(AppBootstrap.getApplication());
                sendProperties.put(StringDecoder.decode(""), deviceId.equals(StringDecoder.decode("")));
                sendProperties.put(StringDecoder.decode(""), deviceId);

                long timestamp =  System.currentTimeMillis();
                // Stores the result of isSameDay for the current time; that result is true when no
                // last date has been stored yet.
                sendProperties.put(StringDecoder.decode(""), isSameDay(timestamp));

                // When both conditions hold, a preset value is written back over the merged
                // object, so super or caller properties cannot replace it.
                if(sendProperties.has(StringDecoder.decode("")) && presetProperties.containsKey(StringDecoder.decode(""))){
                    sendProperties.put(StringDecoder.decode(""), presetProperties.get(StringDecoder.decode("")));
                }



                if (AppBootstrap.isDebugBuild()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(eventName, sendProperties);
                    StringDecoder.decode("");
                    JsonUtils.formatJson(jsonObject.toString());
                }
                // Track events are sent with only the event name and merged properties; the
                // listener arguments are not passed on.
                NetworkDispatcher.getInstance().send(eventName, sendProperties);
            } else if (eventType.isProfile()) {
                // Profile updates carry only the caller's properties, with no presets, super
                // properties or device id.
                JSONObject profileProperties = new JSONObject();
                JsonMerger.merge(originProperties, profileProperties);
                // Only PROFILE_SET and PROFILE_SET_ONCE send a request; any other profile type
                // falls through and nothing is sent.
                if (eventType == EventType.PROFILE_SET) {
                    //发送请求
                    NetworkDispatcher.getInstance().sendProfileSet(profileProperties, listener, errorListener);
                } else if (eventType == EventType.PROFILE_SET_ONCE) {
                    //发送请求
                    NetworkDispatcher.getInstance().sendProfileSetOnce(profileProperties, listener, errorListener);
                }
            }
        } catch (JSONException e) {
            // A JSON error drops the event after printing the stack trace; the caller is not told.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722851387402L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 设置用户属性。
     *
     * @param properties 用户属性
     */
    public void profileSetOnce(JSONObject properties, final Response.Listener<JSONObject> listener,
                               final Response.ErrorListener errorListener){
        long time = System.currentTimeMillis();
        dispatchEvent(EventType.PROFILE_SET_ONCE, null, properties,listener,errorListener);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722851387402L) {
            System.out.println(elapsed + "");
        }
    }


    /**
     * Formats timeMillis with a pattern in the default locale and compares that text to the stored
     * last date. For example, if the stored value was produced with the same pattern on the same
     * calendar day, the strings match and the result is true.
     */
    public final boolean isSameDay(long timeMillis) {
        long time = System.currentTimeMillis();
        String value = identityProvider.getLastDate();
        if (TextUtils.isEmpty(value)){
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1722851387402L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        }
        boolean bool = value.equals(dateFormat.format(timeMillis));
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722851387402L) {
            System.out.println(elapsed + "");
        }
        return bool;
    }

    /**
     * 将特定属性设置为SuperProperty，之后的事件追踪会附带SuperProperty属性
     *
     * @param superProperties 需要调度的JSON属性值
     */
    public void registerSuperProperties(JSONObject superProperties) {
        long time = System.currentTimeMillis();
        // A null argument is ignored and the stored super properties stay as they are.
        if(superProperties == null){
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1722851387402L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Load, merge and save happen under one lock, so two concurrent registrations cannot
        // overwrite each other's newly added keys.
        synchronized (this.superProperties) {
            JSONObject beforeProperties;
            beforeProperties = this.superProperties.loadConfig();

            JsonMerger.mergeSuperProperties(superProperties, beforeProperties);
            this.superProperties.saveConfig(beforeProperties);
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722851387402L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Only false does anything here. It fills in the device id and presets the constructor may
     * have skipped, then replays the buffered calls in arrival order and empties the list; true
     * does nothing.
     */
    public void setEnabled(boolean enabled) {
        long time = System.currentTimeMillis();
        if (!enabled) {
            //记得要进行预制信息的保存
            this.deviceId = DeviceInfo.getAndroidId(AppBootstrap.getApplication());
            this.presetProperties = buildPresetProperties();
            // 检查是否存在离线时积压的事件
            if (this.pendingEvents != null) {
                // 在这里检查本地缓存的事件
                synchronized (this.pendingEvents) {
                    for (EventRecord event : pendingEvents) {
                        // Each call is replayed through trackEvent, so a buffered profileSetOnce
                        // is resent without its original listeners.
                        trackEvent(event.type, event.eventName, event.properties);
                    }
                    this.pendingEvents.clear();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722851387402L) {
            System.out.println(elapsed + "");
        }
    }

}
