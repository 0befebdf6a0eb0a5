package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

/** The channel and channel id that a test build declares in its manifest's meta-data (read in debug builds). */
public final class ChannelMetaReader {

    private ChannelMetaReader() {
    }

    public static String readChannel() {
        return read(StringDecoder.decode(""));
    }

    public static String readCdid() {
        return read(StringDecoder.decode(""));
    }

    private static String read(String key) {
        Context context = Utils.getApp();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
