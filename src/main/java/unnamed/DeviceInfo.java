/*
 * Gathers device and environment details for the app and caches the costly or stable ones in
 * static fields, so only the first successful lookup queries the system. Location, IMEI, Android
 * ID, first install time and both user agents are cached this way. Network state, screen size,
 * manufacturer checks and settings flags are read fresh on every call. getDeviceId chains several
 * sources (the scene-ad service, product-id based providers, then the Android ID), and
 * getAndroidId shares the androidId cache with it. initUserAgent fills the user-agent fields on a
 * background thread, so their getters return null until that task has run.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import java.util.List;

public class DeviceInfo {
    /**
     * Set by initUserAgent's background task or by setWebUserAgent; null means neither has run
     * yet.
     */
    public static String webUserAgent = null;
    public static String systemUserAgent = null;
    /**
     * Set on the calling thread right after the user-agent task is submitted, so repeat calls
     * return before the task has finished.
     */
    public static boolean userAgentInitStarted = false;
    /**
     * Holds two values, longitude at index 0 and latitude at index 1, which is the reverse of the
     * usual latitude-first order; null until a location has been found.
     */
    public static double[] cachedLocation = null;
    /**
     * Left null when no IMEI could be read, so the next getImei call tries again; an empty string
     * is cached for good.
     */
    public static String imei = null;
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    public static String androidId = null;
    /**
     * Zero means not yet known, because getFirstInstallTime only trusts values above zero.
     */
    public static long cachedFirstInstallTime = 0;
    public static String networkTypeCache = null;

    public static String getSystemUserAgent() {

        return systemUserAgent;
    }

    public static String setSystemUserAgent(String userAgent) {

        systemUserAgent = userAgent;
        return systemUserAgent;
    }

    public static String getWebUserAgent() {

        return webUserAgent;
    }

    public static String setWebUserAgent(String userAgent) {

        webUserAgent = userAgent;
        return webUserAgent;
    }

    public static double[] getCoordinates(Context context) {

        // A cached fix is returned forever, even if the device moves, because nothing clears this
        // field.
        if (cachedLocation != null) {
            return cachedLocation;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Either of the two permissions is enough; the method gives up only when both are
            // denied. Below API 23 permissions are granted at install, so the check is skipped.
            if (ContextCompat.checkSelfPermission(context,
                    StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context,
                            StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }

        if (!isLocationEnabled(context)) {
            return null;
        }

        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        @SuppressLint("MissingPermission")
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            // The accuracy value is a radius in metres, so smaller is better. A fix replaces the
            // current best only when it is strictly smaller: with 20 and then 20 the first
            // provider's fix is kept, while 50 followed by 12 picks the second.
            if (location == null || (bestLocation != null && !(location.getAccuracy() < bestLocation.getAccuracy()))) {

                continue;
            }

            bestLocation = location;
        }
        // A null result is not cached, so a later call can still find a fix.
        if (bestLocation != null) {
            cachedLocation = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
            return cachedLocation;
        }
        return null;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        // The service counts as on if either of two providers is enabled.
        boolean firstProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean secondProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));


        return firstProviderEnabled || secondProviderEnabled;
    }

    public static String getDeviceId(Context context) {

        // The service's own device id takes priority over every local source.
        IModuleSceneAdService service = ServiceLocator2.getService(IModuleSceneAdService.class);
        if (service != null) {
            String id = service.getMidInfoDeviceId();
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
        }

        // Only in debug mode do the product-id based ids get a chance. If getIdForPrdId finds
        // nothing, DeviceIdProvider2.getId is tried with the same product id.
        if (service != null && service.isDebug()) {
            String id = getIdForPrdId(context, service.getPrdId());
            if (!TextUtils.isEmpty(id)) {
                return id;
            } else {
                id = DeviceIdProvider2.getId(context, service.getPrdId());
                if (!TextUtils.isEmpty(id)) {
                    return id;
                }
            }
        }

        if (androidId != null) {
            return androidId;
        }

        // Returns empty rather than null when the service disables the Android ID, so callers can
        // tell disabled apart from unavailable.
        if (service != null && service.isDisableAndroidId()) {
            return "";
        }

        String id = getAndroidId(context);
        // Only a non-empty id is stored here. getAndroidId also writes androidId itself whenever
        // it has a context.
        if (!TextUtils.isEmpty(id)) {
            androidId = id;
        }
        return id;

    }

    /**
     * Tries the primary id first, then the secondary id, and returns an empty string, never null,
     * when both are empty.
     */
    public static String getIdForPrdId(Context context, String prdId) {
        String id = DeviceIdProvider2.getPrimaryId(context, prdId);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = DeviceIdProvider2.getSecondaryId(context, prdId);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        return "";
    }

    public static long getFirstInstallTime(Context context) {
        // A failed lookup stores 0, so it is retried on the next call instead of being cached.
        if (cachedFirstInstallTime > 0) {
            return cachedFirstInstallTime;
        }
        PackageManager pm = context.getPackageManager();
        long firstInstallTime = 0;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            firstInstallTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        cachedFirstInstallTime = firstInstallTime;
        return firstInstallTime;
    }
    public static void initUserAgent(final Context context) {
        if (userAgentInitStarted) {
            return;
        }
        // Any user agent already set, for example through a setter, skips the background fetch
        // entirely.
        if (webUserAgent != null || systemUserAgent != null) {
            return;
        }

        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    // The system user agent is set first, so if WebSettings throws below, that
                    // value is kept and only the web one stays null.
                    setSystemUserAgent(System.getProperty(StringDecoder.decode("")));

                    setWebUserAgent(WebSettings.getDefaultUserAgent(context));



                } catch (Throwable e) {
                    // Failures are only printed. The started flag stays true, so the fetch is not
                    // tried again.
                    e.printStackTrace();
                }



            }

        });
        userAgentInitStarted = true;
    }

    /**
     * True when the trimmed manufacturer matches either of two names, ignoring case; a null
     * manufacturer is replaced by a decoded fallback before comparing.
     */
    public static boolean hasMatchingManufacturer() {

        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = StringDecoder.decode("");
        } else {
            manufacturer = manufacturer.trim();
        }

        if (StringDecoder.decode("")
                .equalsIgnoreCase(manufacturer)) {
            return true;
        }
        return StringDecoder.decode("").equalsIgnoreCase(
                manufacturer);
    }

    public static boolean isExpectedManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        manufacturer = manufacturer == null ? StringDecoder.decode("") : manufacturer.trim();
        return StringDecoder.decode("").equalsIgnoreCase(manufacturer);
    }

    public static boolean isAlternateManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        manufacturer = manufacturer == null ? StringDecoder.decode("") : manufacturer.trim();
        return StringDecoder.decode("").equalsIgnoreCase(manufacturer);
    }

    public static boolean isSimCardReady() {
        try {
            return PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
            // Treat a failed check as ready
            return true;
        }
    }

    /**
     * The setting is read only on matching manufacturers; everywhere else the result is false
     * without touching Settings.
     */
    public static boolean isGlobalSettingOn(Context context) {

        if (!hasMatchingManufacturer()) {

            return false;
        }
        try {
            // getInt without a default throws when the setting is missing, and the catch turns
            // that into false. Only the exact value 1 counts as on.
            return Settings.Global.getInt(context.getContentResolver(),
                    StringDecoder.decode("")) == 1;

        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isSecureSettingOn(Context context) {
        try {
            // A missing setting reads as 0 and therefore false; any non-zero value counts as on.
            return Settings.Secure.getInt(context.getContentResolver(),
                    StringDecoder.decode(""), 0) != 0;
        } catch (Throwable e) {
            return false;
        }
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getMetrics(dm);
        // Joins width and height with a decoded separator, e.g. 1080 and 2340 become "1080", the
        // separator, then "2340". The default display's metrics are used, so the numbers can
        // depend on orientation.
        return dm.widthPixels + StringDecoder.decode("") + dm.heightPixels;

    }

    public static boolean isSecureFlagOn(Context context) {
        try {
            return Settings.Secure.getInt(context.getContentResolver(),
                    StringDecoder.decode(""),
                    0) != 0;
        } catch (Throwable e) {
            return false;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        // A non-null cache, including the empty string, is returned without asking the system
        // again.
        if (imei != null) {
            if (!TextUtils.isEmpty(imei)) {
                StringDecoder.decode("");
                String detail = StringDecoder.decode("") + imei;
            }

            return imei;
        }

        String value = null;

        IModuleSceneAdService service = ServiceLocator2.getService(IModuleSceneAdService.class);

        // From API 29 the result is an empty string, which is cached and returned on every later
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            value = "";
        } else {
            // Skips reading when the service is in pre-init mode or the permission is denied.
            // value stays null, so the cache stays empty and a later call can retry.
            if ((service != null && service.isOnlyPreInit()) || ContextCompat.checkSelfPermission(context,
                    StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {

                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                // API 26 and later use getImei; older versions fall back to getDeviceId.
                @SuppressLint("MissingPermission") String deviceId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? telephonyManager.getImei() : telephonyManager.getDeviceId();
                if (deviceId == null) {
                    imei = "";

                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                    String detail = StringDecoder.decode("") + deviceId;
                }
                value = deviceId;
            }
        }
        // The cache always ends up equal to the returned value, so a null device id leaves imei
        // null here.
        imei = value;

        return value;
    }


    public static boolean isNetworkConnected(Context context) {
        boolean networkConnected = false;
        // A null context or any exception gives false. Only an active network that reports
        // connected gives true.
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.
                        getSystemService(StringDecoder.decode(""));
                if (connectivityManager != null) {
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        networkConnected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return networkConnected;
    }

    public static String getNetworkType(Context context) {
        String type = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                    StringDecoder.decode(""));
            NetworkInfo info = cm.getActiveNetworkInfo();
            // No active network returns an empty string, which is the same result as an exception.
            if (info == null) {
                return "";
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                type = StringDecoder.decode("");
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes fall into four groups, each with its own decoded label:
                // GPRS/EDGE; the UMTS, HSPA, CDMA, EVDO, 1xRTT, iDEN, eHRPD and TD-SCDMA family;
                // LTE; and everything else. Subtypes not listed, such as NR, land in the default
                // group.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        type = StringDecoder.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        type = StringDecoder.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        type = StringDecoder.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    default:
                        type = StringDecoder.decode("");
                        break;
                }
            } else {
                // Connection types other than Wi-Fi and mobile share one label.
                type = StringDecoder.decode("");
            }
        } catch (Exception e) {
            return "";
        }
        return type;
    }

    public static String getAndroidId(Context context) {

        if (androidId != null) {
            return androidId;
        }

        IModuleSceneAdService service = ServiceLocator2.getService(IModuleSceneAdService.class);
        // The disabled check comes after the cache check, so an id cached before the service was
        // disabled is still returned.
        if (service != null && service.isDisableAndroidId()) {
            return "";
        }

        if (context != null) {
            // Stores whatever the secure setting returns. If that is null, the cache stays empty
            // and the next call reads the setting again.
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    StringDecoder.decode(""));
            return androidId;
        }

        // A null context gives null, unlike the disabled case, which gives an empty string.
        return null;
    }
}
