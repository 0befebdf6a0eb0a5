package unnamed;

import android.content.Context;

/** The channel the app was installed from: the one written into its APK. */
public final class ChannelHelper {

    private ChannelHelper() {
    }

    public static String getInstallChannel(Context context) {
        return ApkChannelReader.getChannelOrDefault(context, "");
    }
}
