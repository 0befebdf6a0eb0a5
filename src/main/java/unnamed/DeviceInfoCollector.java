/*
 * Gathers device, network and app facts into JSON for reporting. buildDeviceInfo starts from
 * ReportBuilder's basic parameters and adds model, locale, time zone, screen, network,
 * manufacturer and density, plus an encrypted device id. It finishes with an MD5 over the config
 * secret, the getCarrier value and a start time. The smaller helpers wrap data, check a location
 * provider, map network types to codes and build a signature string.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.calvevan.major.base.utils.CommonApp;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {

    /**
     * Nests the given object under one key of a new object. If the put throws a JSONException, the
     * trace is printed and the empty wrapper is returned.
     */
    public static JSONObject wrapData(JSONObject data) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapper;
    }

    public static boolean isLocationEnabled() {
        // The LocationManager comes from CommonApp's application context, not from a caller's
        // context, so this method takes no arguments.
        LocationManager locationManager = (LocationManager) CommonApp.getInstance().getContext().getSystemService(StringDecoder.decode(""));
        boolean locationEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        return locationEnabled;
    }

    public static String getCarrier(Context context) {
        // Returns an empty string in a non-debug build once AppBootstrap reports it is
        // initialized. In every other case it returns the Android id from DeviceInfo4.
        if (!AppEnvironment.isDebug() && AppBootstrap.isInitialized()) {
            return "";
        }
        return DeviceInfo4.getAndroidId(context);
    }

    /**
     * Maps types to codes: ethernet 0, Wi-Fi 1, 5G 2, 4G 3, 3G 4, 2G 5, unknown 6, and any other
     * value 7. A null argument throws NullPointerException at the switch.
     */
    public static int getNetworkTypeCode(NetworkUtils.NetworkType networkType) {
        int code = 7;
        switch (networkType) {
            // 以太网
            case NETWORK_ETHERNET:
                code = 0;
                break;
            // Wifi
            case NETWORK_WIFI:
                code = 1;
                break;
            // 5G
            case NETWORK_5G:
                code = 2;
                break;
            // 4G
            case NETWORK_4G:
                code = 3;
                break;
            // 3G
            case NETWORK_3G:
                code = 4;
                break;
            // 2G
            case NETWORK_2G:
                code = 5;
                break;
            // 未知网络
            case NETWORK_UNKNOWN:
                code = 6;
                break;
            default:
                code = 7;
                break;
        }
        return code;
    }

    /**
     * Concatenates in a fixed order: package name, encrypted id, separator, track flag, separator,
     * a constant 0, separator, current epoch milliseconds. The flag is inverted, so trackOn=true
     * writes 0 and false writes 1. The output changes on every call because of the timestamp.
     */
    public static String buildSignature(String encryptedCaid, String packageName, boolean trackOn) {
        StringBuilder signatureBuilder = new StringBuilder();

        signatureBuilder.append(packageName)
                .append(encryptedCaid)
                .append(StringDecoder.decode(""))
                .append(trackOn ? 0 : 1)
                .append(StringDecoder.decode(""))
                .append(0)
                .append(StringDecoder.decode(""))
                .append(System.currentTimeMillis());
        return signatureBuilder.toString();
    }

    /**
     * With a null context the basic parameters are returned unchanged. Otherwise fields are added
     * one by one, and any exception stops the adding while keeping the fields already put.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        JSONObject params = ReportBuilder.buildBasicParams(context);
        if (context != null) {
            try {
                // Read before any field is added, so the value comes only from the basic
                // parameters. optLong yields 0 when the key is absent.
                long startTime = params.optLong(StringDecoder.decode(""));
                String encryptedCaid = AesHelper.getInstance().encrypt(DeviceIdProvider.getDeviceId(context), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                params.put(StringDecoder.decode(""), encryptedCaid);
                params.put(StringDecoder.decode(""), ChannelProvider.getChannel());
                params.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
                params.put(StringDecoder.decode(""), Build.MODEL);
                params.put(StringDecoder.decode(""), ChannelProvider.getChannelId());
                params.put(StringDecoder.decode(""), DeviceInfo4.getLocaleTag(context));
                params.put(StringDecoder.decode(""), Build.VERSION.SDK_INT);
                // These four fields are always written as -1.
                params.put(StringDecoder.decode(""), -1);
                params.put(StringDecoder.decode(""), -1);
                params.put(StringDecoder.decode(""), -1);
                params.put(StringDecoder.decode(""), -1);
                params.put(StringDecoder.decode(""), DeviceInfo4.getTimeZoneName());
                params.put(StringDecoder.decode(""), DeviceInfo4.getTimeZoneId());
                params.put(StringDecoder.decode(""), DeviceInfo.getScreenSize(context));
                params.put(StringDecoder.decode(""), DeviceInfo.getNetworkType(context));
                params.put(StringDecoder.decode(""), Build.MANUFACTURER);
                params.put(StringDecoder.decode(""), "");
                // Density comes from the application's resources, not from the context passed in.
                params.put(StringDecoder.decode(""), DisplayHelper.getInstance().getDensity(CommonApp.getInstance().getContext().getResources()));

                // MD5 over the config secret, carrier and start time, lower-cased
                String md5 = EncryptUtils.encryptMD5ToString(StringDecoder.decode("") + ConfigProvider.getInstance().getConfig().getSecret() + StringDecoder.decode("") + DeviceInfoCollector.getCarrier(context) + StringDecoder.decode("") + startTime + StringDecoder.decode("")).toLowerCase();
                // This is the last field put, so if any earlier step throws, the result has no
                // hash.
                params.put(StringDecoder.decode(""), md5);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return params;
    }

}
