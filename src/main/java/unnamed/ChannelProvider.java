package unnamed;

import android.text.TextUtils;

import java.util.Locale;

/**
 * The app's distribution channel and whether the channel attribution is ready, kept in the app's preferences
 * so they survive restarts.
 */
public class ChannelProvider {

    private static final String KEY_CHANNEL = "channel_provider_channel";
    private static final String KEY_READY = "channel_provider_ready";
    private static final String KEY_TOKEN = "channel_provider_token";
    private static final String KEY_AGREED = "channel_provider_agreed";
    private static final String KEY_PREPARED = "channel_provider_prepared";
    private static final String KEY_AD_ENABLED = "channel_provider_ad_enabled";
    private static final String KEY_KEY = "channel_provider_key";
    private static final String KEY_VALUE = "channel_provider_value";
    private static final String KEY_AD_INFO = "channel_provider_ad_info";

    /** The saved channel; before one is saved, the default channel the SDK was started with (or ""). */
    public static String getChannel() {
        String saved = PreferenceStore2.getString(KEY_CHANNEL, null);
        if (!TextUtils.isEmpty(saved)) {
            return saved;
        }
        try {
            String defaultChannel = NetworkState.getOptions().getDefaultChannel();
            return defaultChannel == null ? "" : defaultChannel;
        } catch (IllegalStateException notStarted) {
            return "";
        }
    }

    public static String channel() {
        return getChannel();
    }

    public static void saveChannel(String channel) {
        PreferenceStore2.putString(KEY_CHANNEL, channel);
    }

    public static boolean isReady() {
        return PreferenceStore2.getBoolean(KEY_READY, false);
    }

    public static void setReady(boolean ready) {
        PreferenceStore2.putBoolean(KEY_READY, ready);
    }

    public static void markReady(boolean ready) {
        setReady(ready);
    }

    /** The channel id the ad configuration is built with: the current channel. */
    public static String getChannelId() {
        return getChannel();
    }

    /** The attribution token the server answered (the app's id on the ad side), "" before one came. */
    public static String getAppId() {
        String token = PreferenceStore2.getString(KEY_TOKEN, null);
        return token == null ? "" : token;
    }

    public static void saveToken(String token) {
        PreferenceStore2.putString(KEY_TOKEN, token);
    }

    /** Whether the attribution was agreed (set once the token is taken). */
    public static boolean isEnabled() {
        return PreferenceStore2.getBoolean(KEY_AGREED, false);
    }

    public static void setAgreed(boolean agreed) {
        PreferenceStore2.putBoolean(KEY_AGREED, agreed);
    }

    /** The Application runs the splash flow itself once a splash has made the channel ready. */
    public static boolean shouldShowSplash() {
        return isReady();
    }

    /** Offline (legacy) mode: no ad loading. */
    public static boolean isOffline() {
        return AppBootstrap.isOfflineMode();
    }

    public static boolean isPrepared() {
        return PreferenceStore2.getBoolean(KEY_PREPARED, false);
    }

    public static void setPrepared(boolean prepared) {
        PreferenceStore2.putBoolean(KEY_PREPARED, prepared);
    }

    /** The server's ad switch for this install. */
    public static boolean isAdEnabled() {
        return PreferenceStore2.getBoolean(KEY_AD_ENABLED, false);
    }

    public static void setAdEnabled(Boolean enabled) {
        PreferenceStore2.putBoolean(KEY_AD_ENABLED, enabled != null && enabled);
    }

    public static boolean getConfigValue() {
        return isAdEnabled();
    }

    /** Takes the ad switch from the status query's answer (no answer keeps the current one). */
    public static void applyConfig(Boolean status) {
        if (status != null) {
            setAdEnabled(status);
        }
    }

    public static void saveKey(String key) {
        PreferenceStore2.putString(KEY_KEY, key);
    }

    public static void saveValue(String value) {
        PreferenceStore2.putString(KEY_VALUE, value);
    }

    /** The tool-launch gate's last server answer. */
    public static void markLoaded(Boolean adInfo) {
        PreferenceStore2.putBoolean(KEY_AD_INFO, adInfo != null && adInfo);
    }

    public static Boolean getAdInfo() {
        return PreferenceStore2.getBoolean(KEY_AD_INFO, false);
    }

    /** Installs outside mainland China (by the device's region). */
    public static boolean isOverseas() {
        return !"CN".equalsIgnoreCase(Locale.getDefault().getCountry());
    }

    /** The test distribution: the SDK was started in test (non-release) mode. */
    public static boolean isTestChannel() {
        try {
            return NetworkState.getOptions().getReleaseMode() == 0;
        } catch (IllegalStateException notStarted) {
            return false;
        }
    }

    /** The product the SDK was started for (its product id), "" before the start. */
    public static String getProviderId() {
        try {
            String id = NetworkState.getOptions().getProductId();
            return id == null ? "" : id;
        } catch (IllegalStateException notStarted) {
            return "";
        }
    }

    /** The SDK's tag the app was started with, "" before the start. */
    public static String getProviderType() {
        try {
            String tag = NetworkState.getOptions().getSdkTag();
            return tag == null ? "" : tag;
        } catch (IllegalStateException notStarted) {
            return "";
        }
    }
}
