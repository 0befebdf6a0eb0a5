package unnamed;

import com.cyridor.yun.encode.EncodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The record of one ad position's request (app, device, slot, timing, strategy, result), filled by AdSlotController
 * and sent by the request reports.
 */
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
    private String posId;
    private long startTime;
    private Long timestamp;
    private String loader;
    private long endTime;
    private long duration;
    private String id;
    private String key;
    private String slotKey;
    private int statusCode;
    private int statusFlag;
    private String defaultLoader;
    private String adPosName;
    private String autoStrategyId;
    private int autoStrategyType;
    private String bannerText;
    private String channelName;
    private String crowdId;
    private DeviceInfo2 deviceInfo;
    private int errorCode;
    private String errorMessage;
    private double extraValue;
    private boolean loading;
    private String message;
    private int pollInterval;
    private int positionType;
    private String positionTypeName;
    private int priority;
    private int priorityIndex;
    private double ratio;
    private boolean requested;
    private int resultCode;
    private int resultIndex;
    private double score;
    private int state;
    private int status;
    private String stgId;
    private String stgName;
    private int strategyMode;
    private String tag;
    private String vAdPosId;
    private String vadPosName;
    private long timeoutMillis;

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
    public String getPosKey() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getLoader() {
        return loader;
    }

    public void setLoader(String loader) {
        this.loader = loader;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getSlotKey() {
        return slotKey;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getStatusFlag() {
        return statusFlag;
    }

    public String getDefaultLoader() {
        return defaultLoader;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public void setBannerText(String bannerText) {
        this.bannerText = bannerText;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public void setDeviceInfo(DeviceInfo2 deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setExtraValue(double extraValue) {
        this.extraValue = extraValue;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPollInterval(int pollInterval) {
        this.pollInterval = pollInterval;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public void setPositionTypeName(String positionTypeName) {
        this.positionTypeName = positionTypeName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setPriorityIndex(int priorityIndex) {
        this.priorityIndex = priorityIndex;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setRequested(boolean requested) {
        this.requested = requested;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultIndex(int resultIndex) {
        this.resultIndex = resultIndex;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public void setStrategyMode(int strategyMode) {
        this.strategyMode = strategyMode;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
