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

    public static JSONArray collectMetaValues() {
        JSONArray values = new JSONArray();
        try {
            Bundle metaData = getMetaData(PrefsStore.appContext);
            if (metaData == null) {
                return values;
            }
            for (String key : metaData.keySet()) {
                if (!key.startsWith(StringDecoder.乓僠礴浽(""))) {
                    continue;
                }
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

    public static Bundle getMetaData(Context context) throws PackageManager.NameNotFoundException {
        if (PrefsStore.metaBundle == null) {
            PackageManager pm = DeviceInfo.getPackageManager(context.getApplicationContext());
            if (TextUtils.isEmpty(PrefsStore.packageName)) {
                PrefsStore.packageName = context.getPackageName();
            }
            ApplicationInfo ai = pm.getApplicationInfo(PrefsStore.packageName, PackageManager.GET_META_DATA);
            PrefsStore.metaBundle = ai.metaData;
        }
        return PrefsStore.metaBundle;
    }

    public static void loadAppId(Context context) {
        try {
            Bundle metaData = getMetaData(context);
            PrefsStore.alternateId = metaData.getString(StringDecoder.乓僠礴浽(""));
            Logger2.logInfo(StringDecoder.乓僠礴浽("") + PrefsStore.alternateId + StringDecoder.乓僠礴浽(""));
        } catch (Exception e) {
            Logger2.logError(e);
        }
    }

    @Java2C.Method2C
    private static native String b();

    @Java2C.Method2C
    private static native String a(String packageName) throws NoSuchAlgorithmException, InvalidKeyException;

    public static String getAppKey(Context context) throws Exception {
        if (TextUtils.isEmpty(PrefsStore.buildTag)) {
            if (context == null) {
                throw new RuntimeException(StringDecoder.乓僠礴浽(""));
            }
            String appKey = null;
            try {
                appKey = getMetaData(context).getString(StringDecoder.乓僠礴浽(""));
            } catch (Exception e) {
                Logger2.logError(e);
            }
            if (TextUtils.isEmpty(appKey)) {
                if (PrefsStore.alternateId == null) {
                    loadAppId(context);
                }
                if (!TextUtils.isEmpty(PrefsStore.alternateId)) {
                    if (TextUtils.isEmpty(PrefsStore.packageName)) {
                        PrefsStore.packageName = context.getPackageName();
                    }
                    appKey = a(PrefsStore.packageName);
                } else {
                    throw new IllegalStateException(StringDecoder.乓僠礴浽(""));
                }
            }
            return appKey.trim();
        }
        return PrefsStore.buildTag.trim();
    }
}
