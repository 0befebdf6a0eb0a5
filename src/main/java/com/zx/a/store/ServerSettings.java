package com.zx.a.store;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Where the SDK's server is: a setting, never a fixed address. The host sets {@link #baseUrl}, or
 * declares it as the meta-data {@value #META_BASE_URL} of its manifest. Request paths resolve against
 * it; with no setting there is no server and every call fails before it connects.
 */
public final class ServerSettings {

    public static final String META_BASE_URL = "com.zx.sdk.BASE_URL";

    public static volatile String baseUrl;

    private ServerSettings() {
    }

    /** The base URL, or null when none is set. */
    public static URL base() {
        String value = baseUrl;
        if (TextUtils.isEmpty(value)) {
            value = fromManifest(AppConfig.appContext);
        }
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new URL(value);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String fromManifest(Context context) {
        if (context == null) {
            return null;
        }
        try {
            Bundle metaData = MetaDataHelper.getMetaData(context);
            return metaData == null ? null : metaData.getString(META_BASE_URL);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
