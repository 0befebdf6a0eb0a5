package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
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
    public static String userAgent = null;
    //系统key
    public static final String romKeyA = StringDecoder.decode("");
    public static final String romKeyB = StringDecoder.decode("");
    public static final String romKeyC = StringDecoder.decode("");
    public static final String romKeyD = StringDecoder.decode("");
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

    public static String cachedImei = "";
    public static int cachedDimensionPx = -1;

    public static String getAndroidId(Context paramContext) {
        if (paramContext != null) {
            return Settings.Secure.getString(paramContext.getContentResolver(),
                    StringDecoder.decode(""));
        }
        return null;
    }

    public static String getSystemProperty(String paramString1, String paramString2) {
        Class<?> localClass;
        try {
            localClass = Class.forName(StringDecoder.decode(""));
            return (String)localClass.getMethod(StringDecoder.decode(""),
                            new Class[]{String.class, String.class})
                    .invoke(localClass, new Object[]{paramString1, paramString2});
        } catch (Exception localException) {
            return paramString2;
        }
    }

    public static int getRomType() {
        if (Build.VERSION.SDK_INT > 25) {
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
            if (
                    (((TextUtils.isEmpty(getSystemProperty(romKeyD, ""))))
                            || (!getSystemProperty(romKeyD, "").contains(romValueMarker)))
                            && (TextUtils.isEmpty(getSystemProperty(romKeyE, "")))
                            && (TextUtils.isEmpty(getSystemProperty(romKeyF, "")))
                            && (TextUtils.isEmpty(getSystemProperty(romKeyG, "")))) {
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
            FileInputStream localFileInputStream = null;
            Properties localProperties = null;
            try
            {
                localFileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode("")));
                localProperties = new Properties();
                localProperties.load(localFileInputStream);
                if (localProperties.getProperty(romKeyA) != null
                        || localProperties.getProperty(romKeyB) != null
                        || localProperties.getProperty(romKeyC) != null) {
                    return 2;
                }
                if (localProperties.getProperty(romKeyD) != null
                        && localProperties.getProperty(romKeyD).contains(romValueMarker)
                        || localProperties.getProperty(romKeyE) != null
                        || localProperties.getProperty(romKeyF) != null
                        || localProperties.getProperty(romKeyG) != null) {
                    return 5;
                }
                if (localProperties.getProperty(romKeyH) != null
                        || localProperties.getProperty(romKeyI) != null
                        || localProperties.getProperty(romKeyJ) != null) {
                    return 3;
                }
                if (localProperties.getProperty(romKeyK) != null
                        || localProperties.getProperty(romKeyL) != null
                        || localProperties.getProperty(romKeyM) != null) {
                    return 6;
                }
                return 1;
            }
            catch (Exception localException)
            {
                localException.printStackTrace();
            }finally {
                try
                {
                    if (localFileInputStream != null) {
                        localFileInputStream.close();
                    }
                    if (localProperties != null) {
                        localProperties.clear();
                    }
                }
                catch (IOException localIOException2)
                {
                    localIOException2.printStackTrace();
                }
            }
        }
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
    public static int getDimensionPixelSize2(Context paramContext)
    {
        if (cachedDimensionPx != -1) {
            return cachedDimensionPx;
        }
        try
        {
            Class localCls = Class.forName(StringDecoder.decode(""));
            Object localObj = localCls.newInstance();
            Field localField = localCls.getField(StringDecoder.decode(""));
            int i = Integer.parseInt(localField.get(localObj).toString());
            int j = paramContext.getResources().getDimensionPixelSize(i);
            cachedDimensionPx = j;

        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

        return cachedDimensionPx;
    }

    public static String getOsVersion()
    {
        String str = Build.VERSION.RELEASE;
        if (OsFlavorHelper.isCustomOs()) {
            str = OsFlavorHelper.getCustomOsVersion();
        }
        return str;
    }

    @SuppressLint("MissingPermission")
    public static String getImei(Context paramContext) {
        if (!TextUtils.isEmpty(cachedImei)) {
            return cachedImei;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        }
        if (ContextCompat.checkSelfPermission(paramContext, StringDecoder.decode("")) == 0) {
            TelephonyManager localTelephonyManager = (TelephonyManager)paramContext.getSystemService(StringDecoder.decode(""));
            if (Build.VERSION.SDK_INT >= 26) {
                cachedImei = localTelephonyManager.getImei();
            }else {
                cachedImei = localTelephonyManager.getDeviceId();
            }
            return cachedImei;
        }
        return "";
    }

    public static String getBrand()
    {
        return Build.BRAND;
    }
    public static String getLocaleTag(Context paramContext)
    {
        String language = null;
        Locale localLocale = Locale.getDefault();
        try
        {
            TelephonyManager localTelephonyManager = (TelephonyManager)paramContext.getSystemService(StringDecoder.decode(""));
            if (localTelephonyManager != null)
            {
                language = localTelephonyManager.getSimCountryIso();
                if ((language != null) && (!language.equals(""))) {
                    language = String.format(StringDecoder.decode(""), new Object[] { localLocale.getLanguage().toLowerCase(), language.toLowerCase() });
                }
            }
        }
        catch (Throwable localThrowable) {}
        Object localObject = language;
        if ((localObject == null) || (((String)localObject).equals(""))) {
            localObject = String.format(StringDecoder.decode(""), new Object[] { localLocale.getLanguage().toLowerCase(), localLocale.getCountry().toLowerCase() });
        }
        if (localObject == null) {
            localObject = StringDecoder.decode("");
        }
        return (String)localObject;
    }
    public static String getTimeZoneName()
    {
        TimeZone localTimeZone = TimeZone.getDefault();
        return localTimeZone.getDisplayName(false, 0);
    }

    public static String getUserAgent(Context paramContext)
    {
        if ((TextUtils.isEmpty(userAgent)) && (Looper.getMainLooper() == Looper.myLooper())) {
            try
            {
                userAgent = new WebView(paramContext).getSettings().getUserAgentString();
            }
            catch (Exception localException)
            {
                localException.printStackTrace();
            }
        }
        return userAgent;
    }
}
