package unnamed;

import android.text.TextUtils;

/**
 * The app's distribution channel and whether the channel attribution is ready, kept in the app's preferences
 * so they survive restarts.
 */
public class ChannelProvider {

    private static final String KEY_CHANNEL = "channel_provider_channel";
    private static final String KEY_READY = "channel_provider_ready";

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
}
