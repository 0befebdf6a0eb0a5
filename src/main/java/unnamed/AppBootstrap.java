package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.calvevan.major.base.utils.CommonApp;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zx.a.store.Sdk;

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

    private static GlobalConfigHandler configHandler;

    /**
     * The ad SDK's start: hands over the host's ad configuration (until then a default one stands) and, once,
     * registers the handler of the global ad config's events.
     */
    public static void init(Application application, AdConfig2 config) {
        CommonApp.getInstance().init(application);
        hostConfig = config;
        if (configHandler == null) {
            configHandler = new GlobalConfigHandler();
            configHandler.registerEvents();
        }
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

    private static final DeviceIdHelper DEFAULT_HELPER = new DeviceIdHelper();

    /** The device-id helper that the ad SDK's requests and logs read. */
    public static DeviceIdHelper getDefaultHelper() {
        return DEFAULT_HELPER;
    }

    public static final class DeviceIdHelper {
        public String getDeviceId() {
            return DeviceInfo.getDeviceId(getApplication());
        }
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

    private static String deviceTag;
    private static String userTag;

    /** The device id the device-ID SDK found (kept across starts by DeviceIdManager). */
    public static void setDeviceTag(String tag) {
        deviceTag = tag;
    }

    /** The advertising id (OAID) the phone's ID service gave (DeviceIdManager2). */
    public static void setUserTag(String tag) {
        userTag = tag;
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

    // ---- the start flow's steps (AppStarter, BaseSplashActivity) ----

    /**
     * Starts the app's side of the SDK; {@code restricted} keeps it in the offline (no ads) mode. Online, the
     * analytics SDK goes online and the ad pools' preload starts.
     */
    public static void initSdkWithFlag(Application application, boolean restricted) {
        CommonApp.getInstance().init(application);
        legacyMode = restricted;
        if (!restricted) {
            AnalyticsSdk.getInstance().setEnabled(false);
            LoadScheduler.getInstance().preload();
        }
    }

    /** The attribution's state that resets the channel ({@link LoadListener#onStatus}). */
    static final int STATUS_RESET = 2;

    /**
     * Channel attribution, answered on the main thread while the screen that asked may still act
     * ({@link LoadListener#shouldStop()}): the channel written into the APK is saved and {@code onSuccess()}
     * follows; an APK that carries none resets the attribution ({@code onStatus(2)}) and fails with NO_CHANNEL.
     */
    public static void loadAd(AppCompatActivity activity, LoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!listener.shouldStop()) {
                return;
            }
            String apkChannel = DeviceIdProvider.getChannel(activity.getApplication());
            if (TextUtils.isEmpty(apkChannel)) {
                listener.onStatus(STATUS_RESET);
                listener.onError(new AdLoadError(AdLoadError.NO_CHANNEL, "the APK names no channel"));
                return;
            }
            ChannelProvider.saveChannel(apkChannel);
            listener.onSuccess();
        });
    }

    /** The privacy dialog: agreeing records the consent, then {@code onResult(true)} and {@code onDone()}. */
    public static void showDialog(AppCompatActivity activity, DialogCallback callback) {
        PrivacyDialogManager.showPrivacyDialog(activity, activity.getSupportFragmentManager(),
                new PrivacyDialogManager.PrivacyDialogListener() {
                    @Override
                    public void onUserAgreementClick() {
                    }

                    @Override
                    public void onPrivacyLinkClick() {
                    }

                    @Override
                    public void onAgree() {
                        AppEnvironment.setConsentGiven(true);
                        Sdk.init(activity.getApplication());
                        callback.onResult(true);
                        callback.onDone();
                    }

                    @Override
                    public void onDisagree() {
                        callback.onResult(false);
                    }
                });
    }

    /**
     * The channel attribution of this install (query {@code type}), asked of the server: its answer, or null when
     * the server gives none.
     */
    public static void onLogout(int type, ResultCallback callback) {
        AdSdkHelper.loadRecord(ReportBuilder.prefixWithCarrier(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), String.valueOf(type))
                .request(new com.blizzard.tool.network.response.IResponse<AdResult>() {
                    @Override
                    public void onSuccess(AdResult data) {
                        callback.onResult(data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        callback.onResult(null);
                    }
                });
    }

    /** The attribution config (token, ads switch, result code), asked of the server; null when it gives none. */
    public static void applyConfig(ConfigCallback callback) {
        AdSdkHelper.loadRecord(ReportBuilder.prefixWithCarrier(StringDecoder.decode("")))
                .request(new com.blizzard.tool.network.response.IResponse<ConfigResponse>() {
                    @Override
                    public void onSuccess(ConfigResponse data) {
                        callback.onResult(data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        callback.onResult(null);
                    }
                });
    }

    /** Whether the config must wait: the user hasn't agreed to the privacy terms yet. */
    public static boolean checkPermission(ConfigResponse response) {
        return !AppEnvironment.isConsentGiven();
    }

    /** Turns analytics collection on (it stays off until then). */
    public static void setTrackingEnabled(boolean enabled) {
        if (enabled) {
            SensorsDataAPI.sharedInstance().enableDataCollect();
        }
    }

    public interface ResultCallback {
        void onResult(AdResult result);
    }

    public interface DialogCallback {
        void onResult(boolean accepted);

        void onDone();
    }

    public interface ConfigCallback {
        void onResult(ConfigResponse response);
    }

    /** The attribution config answer. */
    public static class ConfigResponse {
        public String token;
        public boolean adsData;
        public int errorCode;
    }
}
