package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.calvevan.major.base.utils.CommonApp;

/**
 * A debug build's overrides in the manifest's meta-data: a channel and channel id, and a server host with its
 * channel id. Each is empty when the manifest names none.
 */
public final class ChannelMetaReader {

    private ChannelMetaReader() {
    }

    public static String readChannel() {
        return meta(StringDecoder.decode(""));
    }

    public static String readCdid() {
        return meta(StringDecoder.decode(""));
    }

    public static String getMetaChannel() {
        return meta(StringDecoder.decode(""));
    }

    public static String getMetaChannelId() {
        return meta(StringDecoder.decode(""));
    }

    static String meta(String key) {
        try {
            ApplicationInfo info = CommonApp.getInstance().getContext().getPackageManager()
                    .getApplicationInfo(CommonApp.getInstance().getContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            Object value = data == null ? null : data.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
