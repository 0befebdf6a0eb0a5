/*
 * Reads the app's manifest meta-data and derives identifiers from it. getMetaData loads the bundle
 * through the package manager and caches it in AppConfig.metaBundle, which the other methods
 * share; getAppKey picks a key from AppConfig.buildTag, then a meta-data entry, then a native
 * derivation from the package name when an alternate id exists.
 */
package com.zx.a.store;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.zx.module.annotation.Java2C;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;

import unnamed.StringDecoder;

public class MetaDataHelper {

    /**
     * Returns the non-empty string values whose keys start with the decoded prefix; no meta-data
     * or an unknown package gives an empty array.
     */
    public static JSONArray collectMetaValues() {
        JSONArray values = new JSONArray();
        try {
            Bundle metaData = getMetaData(AppConfig.appContext);
            if (metaData == null) {
                return values;
            }
            for (String key : metaData.keySet()) {
                if (!key.startsWith(StringDecoder.decode(""))) {
                    continue;
                }
                // Bundle.getString returns null for non-string entries, so the empty check skips
                // them.
                String value = metaData.getString(key);
                if (!TextUtils.isEmpty(value)) {
                    values.put(value);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.logError(e);
        }
        return values;
    }

    /**
     * A null metaData from the package manager is not cached, so the lookup repeats until a bundle
     * exists; AppConfig.packageName is taken from the context only when empty, so a value set
     * earlier wins.
     */
    public static Bundle getMetaData(Context context) throws PackageManager.NameNotFoundException {
        if (AppConfig.metaBundle == null) {
            PackageManager pm = DeviceInfo.getPackageManager(context.getApplicationContext());
            if (TextUtils.isEmpty(AppConfig.packageName)) {
                AppConfig.packageName = context.getPackageName();
            }
            ApplicationInfo ai = pm.getApplicationInfo(AppConfig.packageName, PackageManager.GET_META_DATA);
            AppConfig.metaBundle = ai.metaData;
        }
        return AppConfig.metaBundle;
    }

    public static void loadAppId(Context context) {
        try {
            Bundle metaData = getMetaData(context);
            AppConfig.alternateId = metaData.getString(StringDecoder.decode(""));
            Logger2.logInfo(StringDecoder.decode("") + AppConfig.alternateId + StringDecoder.decode(""));
        } catch (Exception e) {
            Logger2.logError(e);
        }
    }

    @Java2C.Method2C
    private static native String b();

    @Java2C.Method2C
    private static native String a(String packageName) throws NoSuchAlgorithmException, InvalidKeyException;

    /**
     * A non-empty buildTag wins outright; otherwise context must be non-null, the meta-data key is
     * tried, then a non-empty alternate id enables the native derivation, else
     * IllegalStateException. The result is trimmed.
     */
    public static String getAppKey(Context context) throws Exception {
        if (TextUtils.isEmpty(AppConfig.buildTag)) {
            if (context == null) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
            String appKey = null;
            try {
                appKey = getMetaData(context).getString(StringDecoder.decode(""));
            } catch (Exception e) {
                Logger2.logError(e);
            }
            if (TextUtils.isEmpty(appKey)) {
                // A missing entry leaves alternateId null, so loadAppId is retried on later calls.
                if (AppConfig.alternateId == null) {
                    loadAppId(context);
                }
                if (!TextUtils.isEmpty(AppConfig.alternateId)) {
                    if (TextUtils.isEmpty(AppConfig.packageName)) {
                        AppConfig.packageName = context.getPackageName();
                    }
                    appKey = a(AppConfig.packageName);
                } else {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
            }
            return appKey.trim();
        }
        return AppConfig.buildTag.trim();
    }
}
