package com.zx.a.store;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * The signing certificates of a package.
 */
public final class SignatureUtil {

    private SignatureUtil() {
    }

    @SuppressWarnings("deprecation")
    public static Signature[] getSignatures(String packageName) {
        PackageInfo info = PackageInfoUtil.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return info == null ? null : info.signatures;
    }
}
