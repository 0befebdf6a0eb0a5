package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.util.UUID;

/**
 * A debug build's device ID per product ID: kept in the app's preferences (primary) and in a file under the
 * app's external files (secondary, read when the preferences were cleared); {@link #getId} makes and keeps a
 * new one when neither has it.
 */
public final class DeviceIdProvider2 {
    private static final String PREFS = "debug_device_ids";

    private DeviceIdProvider2() {
    }

    public static String getPrimaryId(Context context, String prdId) {
        return prefs(context).getString(String.valueOf(prdId), "");
    }

    public static String getSecondaryId(Context context, String prdId) {
        File file = idFile(context, prdId);
        if (file == null || !file.isFile()) {
            return "";
        }
        String id = FileIOUtils.readFile2String(file);
        return id == null ? "" : id.trim();
    }

    public static synchronized String getId(Context context, String prdId) {
        String id = getPrimaryId(context, prdId);
        if (TextUtils.isEmpty(id)) {
            id = getSecondaryId(context, prdId);
        }
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            File file = idFile(context, prdId);
            if (file != null) {
                FileIOUtils.writeFileFromString(file, id);
            }
        }
        prefs(context).edit().putString(String.valueOf(prdId), id).apply();
        return id;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static File idFile(Context context, String prdId) {
        File dir = context.getExternalFilesDir(null);
        return dir == null ? null : new File(dir, "device_id_" + prdId);
    }
}
