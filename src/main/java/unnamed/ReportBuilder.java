/*
 * Builds the JSON parameter sets attached to reports, and picks the base host or network-type
 * prefix for request paths. buildBasicParams and buildExtendedParams follow the same sequence:
 * read product, SDK, app, device, channel and ROM values, encrypt the device identifiers with
 * AesHelper, and sign the report with buildSignature. Each returns whatever it has filled in so
 * far when a step throws. The prefix methods choose between configured values by build type and
 * net mode. The static cachedValue is shared by both builders through getCachedValue.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报数据构建
 *
 */
public class ReportBuilder {

    /**
     * Written by setCachedValue and read through getCachedValue; being public and unsynchronized,
     * any caller can overwrite it and the last write wins.
     */
    public static String cachedValue;

    /**
     * Returns an empty object for a null context; otherwise it fills the fields in a fixed order,
     * and both catch blocks only print, so a failure midway yields an object holding just the
     * fields put before it.
     */
    public static JSONObject buildBasicParams(Context context) {
        JSONObject params = new JSONObject();
        if (context == null) {
            return params;
        }
        try {
            // Read once so the timestamp field and the signature input carry the same value;
            // reading the clock twice could make them disagree.
            long reportTime = System.currentTimeMillis();
            String prdId = ServiceLocator.getService().getConfig().getPrdId();
            params.put(StringDecoder.decode(""), prdId);
            params.put(StringDecoder.decode(""), prdId);
            // The raw id is sent only in encrypted form but goes unencrypted into the signature
            // input below.
            String deviceId = DeviceIdProvider.getDeviceId(context);
            params.put(StringDecoder.decode(""), AesHelper.getInstance().encryptWithDefaults(
                    deviceId, StringDecoder.decode("")));
            params.put(StringDecoder.decode(""), reportTime);
            // Comes from the same getPrdId call as prdId, so the signature key equals the product
            // id sent in the clear.
            String uniqueKey = ServiceLocator.getService().getConfig().getPrdId();
            params.put(StringDecoder.decode(""), buildSignature(uniqueKey, deviceId, reportTime,
                    StringDecoder.decode("")));
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), ServiceLocator.getService().getConfig()
                    .getSdkVersion());
            params.put(StringDecoder.decode(""), ServiceLocator.getService().getConfig()
                    .getSdkType());
            params.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            params.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            // The version code is sent both as an int here and as its decimal string on the next
            // line.
            params.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            params.put(StringDecoder.decode(""),
                    String.valueOf(AppUtils.getAppVersionCode()));
            params.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            params.put(StringDecoder.decode(""), DeviceInfo4.getOsVersion());
            params.put(StringDecoder.decode(""), DeviceInfo4.getOsVersion());
            params.put(StringDecoder.decode(""), DeviceInfo4.getModel());
            params.put(StringDecoder.decode(""), DeviceInfo4.getBrand());
            params.put(StringDecoder.decode(""), ChannelProvider.getProviderId());
            params.put(StringDecoder.decode(""), ApkChannelCache.getChannel(context));
            params.put(StringDecoder.decode(""), ApkChannelCache.getChannel(context));
            params.put(StringDecoder.decode(""), DeviceInfo4.getModel());
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            // getCachedValue turns null into an empty string; org.json removes a key when put is
            // given null, so this keeps the field present even when nothing was cached.
            params.put(StringDecoder.decode(""), getCachedValue());
            params.put(StringDecoder.decode(""), getCachedValue());
            String oaid = ServiceLocator.getService().getConfig().getOaid();
            params.put(StringDecoder.decode(""),
                    AesHelper.getInstance().encryptWithDefaults(oaid, StringDecoder.decode("")));
            params.put(StringDecoder.decode(""), ChannelHelper.getInstallChannel(context));
            // ROM name and version joined by a decoded separator; getRomInfo is called once for
            // each part.
            params.put(StringDecoder.decode(""), RomUtils.getRomInfo().getName() +
                    StringDecoder.decode("") + RomUtils.getRomInfo().getVersion());
            params.put(StringDecoder.decode(""), context.getPackageName());
            params.put(StringDecoder.decode(""), ServiceLocator.getService()
                    .getConfig().getNetworkHost());
            params.put(StringDecoder.decode(""), ServiceLocator.getService()
                    .getConfig().getCarrierName());
            params.put(StringDecoder.decode(""), ServiceLocator.getService()
                    .getConfig().getUserAgentText());
            params.put(StringDecoder.decode(""), ApkChannelCache.getChannelId(context));
            // IMEI is added only when non-empty, so on devices where it is unavailable the key is
            // absent rather than empty.
            String imei = DeviceInfo4.getImei(context);
            if (!TextUtils.isEmpty(imei)) {
                params.put(StringDecoder.decode(""),
                        AesHelper.getInstance().encryptWithDefaults(imei, StringDecoder.decode("")));
            }
            params.put(StringDecoder.decode(""), DeviceInfo4.getUserAgent(context));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return params;
    }

    /**
     * Follows the buildBasicParams sequence but also sends the device id a second time through the
     * three-argument encrypt, plus the provider type and the configured device model; it omits the
     * APK channel id, and puts the IMEI before the package name.
     */
    public static JSONObject buildExtendedParams(Context context) {
        JSONObject params = new JSONObject();
        if (context == null) {
            return params;
        }
        try {
            long reportTime = System.currentTimeMillis();
            String prdId = ServiceLocator.getService().getConfig().getPrdId();
            params.put(StringDecoder.decode(""), prdId);
            params.put(StringDecoder.decode(""), prdId);
            String androidId = DeviceIdProvider.getDeviceId(context);
            params.put(StringDecoder.decode(""), AesHelper.getInstance().encryptWithDefaults(
                    androidId, StringDecoder.decode("")));
            params.put(StringDecoder.decode(""), AesHelper.getInstance().encrypt(
                    androidId, StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode("")));
            params.put(StringDecoder.decode(""), reportTime);
            String uniqueKey = ServiceLocator.getService().getConfig().getPrdId();
            params.put(StringDecoder.decode(""),
                    buildSignature(uniqueKey, androidId, reportTime, StringDecoder.decode("")));
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), ServiceLocator.getService().getConfig()
                    .getSdkVersion());
            params.put(StringDecoder.decode(""), ServiceLocator.getService().getConfig()
                    .getSdkType());
            params.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            params.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            // Captured once for the int field, while the string field on the next lines reads the
            // version code again.
            int versionCode = AppUtils.getAppVersionCode();
            params.put(StringDecoder.decode(""), versionCode);
            params.put(StringDecoder.decode(""),
                    String.valueOf(AppUtils.getAppVersionCode()));
            params.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            params.put(StringDecoder.decode(""), DeviceInfo4.getOsVersion());
            params.put(StringDecoder.decode(""), DeviceInfo4.getOsVersion());
            params.put(StringDecoder.decode(""), DeviceInfo4.getModel());
            params.put(StringDecoder.decode(""), DeviceInfo4.getBrand());
            params.put(StringDecoder.decode(""), ChannelProvider.getProviderId());
            params.put(StringDecoder.decode(""), ApkChannelCache.getChannel(context));
            params.put(StringDecoder.decode(""), ApkChannelCache.getChannel(context));
            params.put(StringDecoder.decode(""), DeviceInfo4.getModel());
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), getCachedValue());
            params.put(StringDecoder.decode(""), getCachedValue());
            String oaid = ServiceLocator.getService().getConfig().getOaid();
            params.put(StringDecoder.decode(""),
                    AesHelper.getInstance().encryptWithDefaults(oaid, StringDecoder.decode("")));
            params.put(StringDecoder.decode(""), ChannelHelper.getInstallChannel(context));
            params.put(StringDecoder.decode(""), RomUtils.getRomInfo().getName() +
                    StringDecoder.decode("") + RomUtils.getRomInfo().getVersion());
            String imei = DeviceInfo4.getImei(context);
            if (!TextUtils.isEmpty(imei)) {
                params.put(StringDecoder.decode(""),
                        AesHelper.getInstance().encryptWithDefaults(imei, StringDecoder.decode("")));
            }
            params.put(StringDecoder.decode(""), context.getPackageName());
            params.put(StringDecoder.decode(""), ServiceLocator.getService()
                    .getConfig().getNetworkHost());
            params.put(StringDecoder.decode(""), ChannelProvider.getProviderType());
            params.put(StringDecoder.decode(""), ServiceLocator.getService()
                    .getConfig().getCarrierName());
            params.put(StringDecoder.decode(""), ServiceLocator.getService()
                    .getConfig().getUserAgentText());
            params.put(StringDecoder.decode(""), ServiceLocator.getService()
                    .getConfig().getDeviceModel());
            params.put(StringDecoder.decode(""), DeviceInfo4.getUserAgent(context));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Stores the value as is; empty or null values are hidden later by getCachedValue rather than
     * rejected here.
     */
    public static void setCachedValue(String value) {
        cachedValue = value;
    }

    /**
     * Debug builds use a non-empty meta channel value first, then getHost when net mode is 0 and
     * getHostAlt for any other mode; release builds always use getHostAlt. For example, a debug
     * build with an empty meta value, net mode 0 and path "/x" gives getHost() + "/x". The path is
     * appended without adding or trimming slashes, and isEmpty is called directly, so
     * getMetaChannel must not return null.
     */
    public static String prefixWithNetworkHost(String path) {
        if (AppEnvironment.isDebugBuild()) {
            String metaNetworkHost = ChannelMetaReader.getMetaChannel();
            if (!metaNetworkHost.isEmpty()) {
                return metaNetworkHost + path;
            }
            if (ServiceLocator.getService().getConfig().getNetMode() == 0) {
                return ServiceLocator.getService().getConfig().getHost() + path;
            } else {
                return ServiceLocator.getService().getConfig().getHostAlt() + path;
            }
        } else {
            return ServiceLocator.getService().getConfig().getHostAlt() + path;
        }
    }

    /**
     * Prepends the network type chosen by networkTypeFor for the current build type.
     */
    public static String prefixWithCarrier(String path) {
        boolean isDebug = AppEnvironment.isDebugBuild();
        String carrier = networkTypeFor(isDebug);
        return carrier + path;
    }

    /**
     * Mirrors the host choice with the naming reversed: net mode 0 selects getNetworkTypeAlt and
     * other modes getNetworkType. Release builds always get getNetworkType, and a non-empty meta
     * channel id wins in debug builds.
     */
    public static String networkTypeFor(boolean isDebug) {
        if (isDebug) {
            String metaCarrier = ChannelMetaReader.getMetaChannelId();
            if (!metaCarrier.isEmpty()) {
                return metaCarrier;
            }
            if (ServiceLocator.getService().getConfig().getNetMode() == 0) {
                return ServiceLocator.getService().getConfig().getNetworkTypeAlt();
            } else {
                return ServiceLocator.getService().getConfig().getNetworkType();
            }
        } else {
            return ServiceLocator.getService().getConfig().getNetworkType();
        }
    }

    /**
     * Uses the same selection as prefixWithNetworkHost, step for step, so both give the same
     * prefix for the same configuration.
     */
    public static String prefixWithNetworkHostAlt(String path) {
        if (AppEnvironment.isDebugBuild()) {
            String metaNetworkHost = ChannelMetaReader.getMetaChannel();
            if (!metaNetworkHost.isEmpty()) {
                return metaNetworkHost + path;
            }
            if (ServiceLocator.getService().getConfig().getNetMode() == 0) {
                return ServiceLocator.getService().getConfig().getHost() + path;
            } else {
                return ServiceLocator.getService().getConfig().getHostAlt() + path;
            }
        } else {
            return ServiceLocator.getService().getConfig().getHostAlt() + path;
        }
    }

    /**
     * Joins the key, id, timestamp and token code with decoded separators, URL-encodes the result
     * with a decoded charset name, and returns the DigestUtil digest of the encoded text. On
     * UnsupportedEncodingException it returns null, and put with null drops the signature field
     * from the report.
     */
    public static String buildSignature(String secretKey, String androidId,
                                        long timestamp, String tokenCode) {
        try {
            // The long timestamp is appended in decimal, so signer and verifier must use the same
            // millisecond value that is sent in the report.
            String key = URLEncoder.encode(StringDecoder.decode("") + secretKey
                    + StringDecoder.decode("") + androidId
                    + StringDecoder.decode("") + timestamp
                    + StringDecoder.decode("") + tokenCode, StringDecoder.decode(""));
            return DigestUtil.digest(key);
        } catch (UnsupportedEncodingException e) {
            String msg = StringDecoder.decode("") + e;
        }
        return null;
    }

    /**
     * Never returns null: an unset or empty cache reads as an empty string.
     */
    public static String getCachedValue() {
        return TextUtils.isEmpty(cachedValue) ? "" : cachedValue;
    }
}
