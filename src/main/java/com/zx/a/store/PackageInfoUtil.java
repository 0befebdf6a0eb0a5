package com.zx.a.store;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Package look-ups through the SDK's context.
 */
public final class PackageInfoUtil {

    private PackageInfoUtil() {
    }

    /** The package's info, or null when it is not installed or the SDK has no context yet. */
    public static PackageInfo getPackageInfo(String packageName, int flags) {
        if (AppConfig.appContext == null || packageName == null) {
            return null;
        }
        try {
            return DeviceInfo.getPackageManager(AppConfig.appContext).getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
