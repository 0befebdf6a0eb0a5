/*
 * Supplies device and app facts to the SDK through a shared static string map read by getString, a
 * cached PackageManager, native methods, and Java helpers for permissions, brand, ABIs, network
 * state, su files and system properties. Several helpers catch Throwable and return a default,
 * false, "" or a caller-supplied fallback, instead of propagating. The static fields are
 * unsynchronized, and packageManager is filled by the first getPackageManager call with whatever
 * Context it receives.
 */
package com.zx.a.store;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.zx.module.annotation.Java2C;

import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * 获取设备信息
 */
public class DeviceInfo {

    /**
     * Shared static map read through getString; nothing in this class writes to it.
     */
    public static HashMap<String, String> properties = new HashMap<String, String>();
    public static DeviceProfile deviceProfile;

    @TargetApi(Build.VERSION_CODES.O)
    @Java2C.Method2C
    public static native String a();

    @Java2C.Method2C
    public static native DeviceProfile d(Context m);

    @Java2C.Method2C
    public static native long h();

    @Java2C.Method2C
    public static native String g();

    @Java2C.Method2C
    public static native String a(String m);

    @Java2C.Method2C
    public static native String f();

    @Java2C.Method2C
    public static native String e();

    @Java2C.Method2C
    public static native String d();

    @Java2C.Method2C
    public static native boolean i();

    @Java2C.Method2C
    public static native String b(Context m);

    @Java2C.Method2C
    public static native String a(Context m);

    @Java2C.Method2C
    public static native long e(Context m);

    @Java2C.Method2C
    private static native boolean f(Context m);

    @Java2C.Method2C
    public static native PackageInfo b(String m);

    /**
     * Filled by getPackageManager on first use; a later call with another Context keeps the first
     * manager.
     */
    public static PackageManager packageManager;

    public static boolean hasPermission(Context m, String permission, boolean isOpenPhone) {
        // isOpenPhone is returned only when the check throws; a completed check replaces it with
        // whether the permission is granted.
        boolean result = isOpenPhone;
        try {
            int ret = getPackageManager(m).checkPermission(permission, m.getPackageName());
            result = ret == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable e) {
            try {
                // The logging call is guarded on its own, so a logging failure still ends with the
                // fallback result returned.
                Logger2.instance.delegate.output.println(4, null, null, e);
            } catch (Throwable e1) {
                e1.printStackTrace();  // 捕获代码块附加异常
            }
        }
        return result;
    }

    public static String getDeviceBrand() {
        try {
            String brand = Build.BRAND;
            // Falls back to Build.MANUFACTURER when BRAND is empty or equals a fixed decoded
            // value.
            if (TextUtils.isEmpty(brand) || brand.equals(StringDecoder.decode(""))) {
                brand = Build.MANUFACTURER;
            }
            return brand;
        } catch (Throwable e) {
            Logger2.logError(e);
        }
        return "";
    }

    public static PackageManager getPackageManager(Context m) {
        if (packageManager == null) {
            packageManager = m.getPackageManager();
        }
        return packageManager;
    }

    public static String getSupportedAbis() {
        String joined = "";
        String[] abis = new String[0];
        // Below API 21 the array stays empty and the method returns "".
        if (Build.VERSION.SDK_INT >= 21) {
            abis = Build.SUPPORTED_ABIS;
        }
        if (abis != null && abis.length > 0) {
            for (String abi : abis) {
                // The separator follows every ABI, the last one too, so the joined string always
                // ends with it when any ABI exists.
                joined += abi + StringDecoder.decode("");
            }
        }
        return joined;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context, boolean abort) {
        try {
            // Any Throwable here, such as a failed cast or a SecurityException from
            // getActiveNetworkInfo, returns the caller's abort value instead of false.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo connectionInfo = connectivityManager.getActiveNetworkInfo();
            if (connectionInfo == null || !connectionInfo.isAvailable()) {
                return false;
            }
            return true;
        } catch (Throwable e) {
            return abort;
        }
    }

    /**
     * 获取map值
     */
    public static String getMapValue(final HashMap<String, String> map, String key) {
        String value = "";
        // An absent key yields "", while a key present with a null value yields null.
        if (map.containsKey(key)) {
            value = map.get(key);
        }
        return value;
    }

    /** The value the SDK holds under the key ("" when none). */
    public static String getString(String key) {
        return getMapValue(properties, key);
    }

    /** Whether an su binary lies in one of the usual places. */
    public static boolean isRooted() {
        String[] places = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su"};
        for (String place : places) {
            // Only existence is tested; the file need not be executable or a real su binary.
            if (new java.io.File(place).exists()) {
                return true;
            }
        }
        return false;
    }

    /** The system property's value ("" when unset or unreadable). */
    public static String getSystemProperty(String name) {
        try {
            // SystemProperties is reached by reflection; its get(name, "") returns the default ""
            // when the property is unset, and any reflection failure also gives "".
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Object value = systemProperties.getMethod("get", String.class, String.class).invoke(null, name, "");
            return value == null ? "" : value.toString();
        } catch (Throwable e) {
            return "";
        }
    }
}
