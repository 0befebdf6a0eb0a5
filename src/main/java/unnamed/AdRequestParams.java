package unnamed;

import com.cyridor.yun.encode.EncodeUtils;

import java.util.ArrayList;
import java.util.List;

/** The record of one ad position's request (app, device, slot, timing), sent by the request reports. */
public class AdRequestParams {
    private String androidId;
    private String appId;
    private String appName;
    private String appVersion;
    private String baseParams;
    private int batchSize;
    private int channel;
    private String country;
    private String defaultValue;
    private String deviceBrand;
    private String deviceModel;
    private long durationMillis;
    private String imei;
    private String language;
    private String networkType;
    private String oaid;
    private String osVersion;
    private String packageName;
    private String requestId;
    private long requestTime;
    private int retryCount;
    private String sdkVersion;
    private String sessionCount;
    private String slotId;
    private String subAppId;
    private String subChannel;
    private String subData;
    private String timeZone;
    private String token;
    private int type;
    private String userAgent;
    private String versionCode;
    private String baseInfo;
    private final List<String> timeBuckets = new ArrayList<>();

    public String getAndroidId() {
        return androidId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBaseParams() {
        return baseParams;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public int getChannel() {
        return channel;
    }

    public String getCountry() {
        return country;
    }

    public String getDefault() {
        return defaultValue;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    public String getImei() {
        return imei;
    }

    public String getLanguage() {
        return language;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getOaid() {
        return oaid;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRequestId() {
        return requestId;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSessionCount() {
        return sessionCount;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getSubAppId() {
        return subAppId;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public String getSubData() {
        return subData;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String fillBaseInfo() {
        return baseInfo;
    }

    /** The time bucket at the index, or null when there is none. */
    public String getTimeBucket(int index) {
        return index >= 0 && index < timeBuckets.size() ? timeBuckets.get(index) : null;
    }

    /** The value encrypted as the server's bodies are, or null when it can't be encrypted. */
    public String encryptValue(String value) {
        return EncodeUtils.encryptAesBody(value);
    }
}
