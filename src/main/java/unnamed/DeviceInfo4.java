/*
 * Collects device and environment details for an Android app: Android ID, system properties, a
 * numeric ROM category, a cached dimension resource, OS version, IMEI, locale tag, time zone and
 * WebView user agent. Every method is static. The lookup keys, the reflected class and member
 * names and the format patterns used here all come from StringDecoder.decode. getRomType passes
 * the romKey fields through getSystemProperty on newer releases and through a Properties file on
 * older ones. Expensive or permission-gated results are kept in public static fields so later
 * calls skip the work, and this caching is not synchronized.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

public class DeviceInfo4
{
    /**
     * Filled lazily by getUserAgent and stays null until a main-thread call succeeds.
     */
    public static String userAgent = null;
    //系统key
    public static final String romKeyA = StringDecoder.decode("");
    public static final String romKeyB = StringDecoder.decode("");
    public static final String romKeyC = StringDecoder.decode("");
    public static final String romKeyD = StringDecoder.decode("");
    /**
     * Not a key itself but a substring that getRomType searches for inside the value of romKeyD.
     */
    public static final String romValueMarker = StringDecoder.decode("");
    public static final String romKeyE = StringDecoder.decode("");
    public static final String romKeyF = StringDecoder.decode("");
    public static final String romKeyG = StringDecoder.decode("");
    public static final String romKeyH = StringDecoder.decode("");
    public static final String romKeyI = StringDecoder.decode("");
    public static final String romKeyJ = StringDecoder.decode("");
    public static final String romKeyK = StringDecoder.decode("");
    public static final String romKeyL = StringDecoder.decode("");
    public static final String romKeyM = StringDecoder.decode("");

    /**
     * Empty means not yet read. A null or empty result from getImei leaves this unread, so the
     * next call reads the identifier again.
     */
    public static String cachedImei = "";
    /**
     * -1 marks the value as not loaded. It stays -1 when the reflective lookup fails, so the
     * lookup is retried on the next call.
     */
    public static int cachedDimensionPx = -1;

    /**
     * Returns null for a null context instead of throwing.
     */
    public static String getAndroidId(Context context) {
        if (context != null) {
            return Settings.Secure.getString(context.getContentResolver(),
                    StringDecoder.decode(""));
        }
        return null;
    }

    /**
     * Reflectively loads a class and invokes a two-String method on it, with the Class object as
     * receiver. Any reflective failure yields defaultValue, so callers passing "" get an empty
     * string back.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        Class<?> propertiesClass;
        try {
            propertiesClass = Class.forName(StringDecoder.decode(""));
            return (String)propertiesClass.getMethod(StringDecoder.decode(""),
                            new Class[]{String.class, String.class})
                    .invoke(propertiesClass, new Object[]{key, defaultValue});
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Returns a category code of 1, 2, 3, 5 or 6 depending on which romKey properties are set. 1
     * is the fallback when nothing matches.
     */
    public static int getRomType() {
        // Above N_MR1 the properties are read through getSystemProperty. On older releases a
        // properties file under the system root directory is parsed instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            // This path checks H/I/J before A/B/C, while the older path checks A/B/C first. A
            // device that sets both A and H therefore gets 3 here but 2 below.
            if (
                    ((!TextUtils.isEmpty(getSystemProperty(romKeyH, "")))
                            || (!TextUtils.isEmpty(getSystemProperty(romKeyI, "")))
                            || (!TextUtils.isEmpty(getSystemProperty(romKeyJ, "")))))
            {
                return 3;
            }
            if (
                    ((!TextUtils.isEmpty(getSystemProperty(romKeyA, "")))
                            || (!TextUtils.isEmpty(getSystemProperty(romKeyB, "")))
                            || (!TextUtils.isEmpty(getSystemProperty(romKeyC, "")))))
            {
                return 2;
            }
            // Negation of the test for 5 in the older path: D is absent or lacks romValueMarker,
            // and E, F and G are all empty. For example, D set and containing the marker skips
            // straight to 5.
            if (
                    (((TextUtils.isEmpty(getSystemProperty(romKeyD, ""))))
                            || (!getSystemProperty(romKeyD, "").contains(romValueMarker)))
                            && (TextUtils.isEmpty(getSystemProperty(romKeyE, "")))
                            && (TextUtils.isEmpty(getSystemProperty(romKeyF, "")))
                            && (TextUtils.isEmpty(getSystemProperty(romKeyG, "")))) {
                // Within that case, any of K, L or M being set gives 6, and none gives 1.
                if ((TextUtils.isEmpty(getSystemProperty(romKeyK, "")))
                        && (TextUtils.isEmpty(getSystemProperty(romKeyL, "")))
                        && (TextUtils.isEmpty(getSystemProperty(romKeyM, "")))) {
                    return 1;
                }
                return 6;
            }
            return 5;
        }
        else
        {
            FileInputStream inputStream = null;
            Properties properties = null;
            try
            {
                // Any IO or parse error from opening or loading the file lands in the catch, and
                // the method then returns 1.
                inputStream = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode("")));
                properties = new Properties();
                properties.load(inputStream);
                if (properties.getProperty(romKeyA) != null
                        || properties.getProperty(romKeyB) != null
                        || properties.getProperty(romKeyC) != null) {
                    return 2;
                }
                // && binds tighter than ||, so this reads as (D present and containing
                // romValueMarker) or E or F or G present.
                if (properties.getProperty(romKeyD) != null
                        && properties.getProperty(romKeyD).contains(romValueMarker)
                        || properties.getProperty(romKeyE) != null
                        || properties.getProperty(romKeyF) != null
                        || properties.getProperty(romKeyG) != null) {
                    return 5;
                }
                if (properties.getProperty(romKeyH) != null
                        || properties.getProperty(romKeyI) != null
                        || properties.getProperty(romKeyJ) != null) {
                    return 3;
                }
                if (properties.getProperty(romKeyK) != null
                        || properties.getProperty(romKeyL) != null
                        || properties.getProperty(romKeyM) != null) {
                    return 6;
                }
                return 1;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }finally {
                try
                {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (properties != null) {
                        properties.clear();
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when the older path throws, since every success branch returns earlier.
        return 1;
    }



    public static String getTimeZoneId()
    {
        return TimeZone.getDefault().getID();
    }
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 枚举获取不要过多使用, 可以保存第一次读取
     */
    public static int getDimensionPixelSize2(Context context)
    {
        if (cachedDimensionPx != -1) {
            return cachedDimensionPx;
        }
        try
        {
            // Loads a class by its decoded name, creates an instance with the no-arg constructor,
            // reads a public field and parses its string form as an integer resource id. The
            // context's resources then convert that dimension to pixels.
            Class cls = Class.forName(StringDecoder.decode(""));
            Object instance = cls.newInstance();
            Field field = cls.getField(StringDecoder.decode(""));
            int resId = Integer.parseInt(field.get(instance).toString());
            cachedDimensionPx = context.getResources().getDimensionPixelSize(resId);

        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

        return cachedDimensionPx;
    }

    public static String getOsVersion()
    {
        String version = Build.VERSION.RELEASE;
        // When OsFlavorHelper reports a custom OS, its version string replaces
        // Build.VERSION.RELEASE.
        if (OsFlavorHelper.isCustomOs()) {
            version = OsFlavorHelper.getCustomOsVersion();
        }
        return version;
    }

    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        // A cached non-empty value is returned even on releases where fresh reads are skipped.
        if (!TextUtils.isEmpty(cachedImei)) {
            return cachedImei;
        }
        // From Q on, the identifier is not read at all, and "" is returned without being cached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        // Without the decoded permission, returns "" and leaves the cache unset, so a later call
        // checks again.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(""));
            // getImei exists only from O, so older releases use getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                cachedImei = telephonyManager.getImei();
            }else {
                cachedImei = telephonyManager.getDeviceId();
            }
            return cachedImei;
        }
        return "";
    }

    public static String getBrand()
    {
        return Build.BRAND;
    }
    /**
     * Prefers the default locale's language paired with the SIM country, falling back to the
     * locale's own language and country. Both parts are lower-cased and joined by a decoded format
     * pattern; for example, language "en" with SIM ISO "GB" formats the pair ("en", "gb").
     */
    public static String getLocaleTag(Context context)
    {
        String language = null;
        Locale locale = Locale.getDefault();
        try
        {
            // Any Throwable in this SIM branch is swallowed and leads to the locale fallback
            // below.
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(""));
            if (telephonyManager != null)
            {
                language = telephonyManager.getSimCountryIso();
                // A null or empty SIM country leaves language unusable, which triggers the
                // fallback.
                if ((language != null) && (!language.equals(""))) {
                    language = String.format(StringDecoder.decode(""), new Object[] { locale.getLanguage().toLowerCase(), language.toLowerCase() });
                }
            }
        }
        catch (Throwable t) {}
        String localeTag = language;
        if ((localeTag == null) || (localeTag.equals(""))) {
            localeTag = String.format(StringDecoder.decode(""), new Object[] { locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase() });
        }
        if (localeTag == null) {
            localeTag = StringDecoder.decode("");
        }
        return localeTag;
    }
    public static String getTimeZoneName()
    {
        // false selects the standard-time name even during daylight saving, and SHORT gives the
        // abbreviated form.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    public static String getUserAgent(Context context)
    {
        // WebView must be created on the main thread, so calls from other threads just return the
        // cached value, which may still be null. A failed creation is logged and retried on the
        // next main-thread call.
        if ((TextUtils.isEmpty(userAgent)) && (Looper.getMainLooper() == Looper.myLooper())) {
            try
            {
                userAgent = new WebView(context).getSettings().getUserAgentString();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return userAgent;
    }
}
