package unnamed;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

/** This install's device id (the Android id) and the channel written into its APK. */
public class DeviceIdProvider {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The channel the APK's signing block names; where it names none (here, as no APK is built), the channel setting. */
    public static String getChannel(Application application) {
        String channel = ApkChannelReader.getChannel(application);
        return channel == null || channel.isEmpty() ? AppEnvironment.getChannel() : channel;
    }
}
