package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.calvevan.major.base.utils.CommonApp;

/**
 * The app's static facade: the Application, the host's ad configuration, the current channel,
 * device and product values, the debug switch and the host-event sink.
 */
public class AppBootstrap {

    private static final String TAG = "AppBootstrap";
    public static final String EXTRA_EVENT_DATA = "event_data";

    private static AdConfig2 hostConfig;
    private static String channel;
    private static boolean legacyMode;

    /** Hands over the host's ad configuration; until then a default one stands. */
    public static void init(Application application, AdConfig2 config) {
        CommonApp.getInstance().init(application);
        hostConfig = config;
    }

    public static boolean isInitialized() {
        return hostConfig != null;
    }

    public static Application getApplication() {
        return CommonApp.getInstance().getApplication();
    }

    public static AdConfig2 getHostConfig() {
        if (hostConfig == null) {
            return new AdConfig2();
        }
        return hostConfig;
    }

    public static void setChannel(String value) {
        channel = value;
    }

    public static String getCurrentChannel() {
        return channel == null ? "" : channel;
    }

    /** The channel id to act on: the current channel, else the host configuration's key. */
    public static String resolveChannelId(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        String key = getHostConfig().getConfigKey();
        return key == null ? "" : key;
    }

    /** The device's id (Android id). */
    public static String getDeviceInfo(Application application) {
        String id = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The product token the host configuration carries. */
    public static String getUserToken() {
        String key = getHostConfig().getConfigKey();
        return key == null ? "" : key;
    }

    public static boolean isDebugBuild() {
        return AppEnvironment.isDebug();
    }

    public static boolean isMainProcess(Application application) {
        String process = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : application.getPackageName();
        return process == null || process.equals(application.getPackageName());
    }

    /** Falls back to the legacy (offline) mode once the host's result gate is switched off. */
    public static void legacyInit() {
        legacyMode = true;
    }

    public static boolean isOfflineMode() {
        return legacyMode;
    }

    /** Posts an event with its JSON data to the app's own receivers. */
    public static void postEvent(String name, String json) {
        Application application = getApplication();
        Intent intent = new Intent(name);
        intent.setPackage(application.getPackageName());
        intent.putExtra(EXTRA_EVENT_DATA, json);
        application.sendBroadcast(intent);
    }

    public static void writeLog(Context context, Object style) {
        if (isDebugBuild()) {
            Log.d(TAG, context.getClass().getSimpleName() + " " + style);
        }
    }
}
