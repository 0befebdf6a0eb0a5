package unnamed;

import org.json.JSONObject;

import java.util.List;
import java.util.function.Supplier;

/** The host app's ad configuration, handed to the ad sources at initialisation. */
public class AdConfig2 {
    private String rewardLoaderClass;
    private String configKey;

    /** Class name of the in-house reward loader the meteor source registers. */
    public String rewardLoaderClass() {
        return rewardLoaderClass;
    }

    public String getConfigKey() {
        return configKey;
    }

    private String level;
    private String checksum;
    private boolean reportDisabled;
    private long remainingTime;

    /** Channel code the host's product is released under. */
    public String getLevel() {
        return level;
    }

    /** Second channel code the host's product accepts. */
    public String getChecksum() {
        return checksum;
    }

    /** Whether the host turned off the ad-event reports. */
    public boolean isReportDisabled() {
        return reportDisabled;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    private boolean idleTime;
    private int priorityLevel;

    /** 1 when the host's build takes the priority branch ({@link Builder#setPriorityLevel(boolean)}). */
    public int getPriorityLevel() {
        return priorityLevel;
    }

    public boolean getIdleTime() {
        return idleTime;
    }

    private boolean debugEnabled;
    private int refreshInterval;
    /** The host lets the SDK report its positions' requests (the builder's auto-load switch). */
    private boolean autoRefresh;
    private boolean logEnabled;

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    /** Turned on once the SDK runs with the host's configuration. */
    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    /** Whether the host shows the ad SDK's debug toasts. */
    public boolean isEnabled() {
        return debugEnabled;
    }

    public boolean isToastEnabled() {
        return isEnabled();
    }

    private String baiduAppSid;

    /** The host's Baidu app id (none: the one the Baidu SDK was initialised with). */
    public String getBaiduAppSid() {
        return baiduAppSid;
    }

    /** Seconds between banner refreshes (0: the network's own). */
    public int getRefreshInterval() {
        return refreshInterval;
    }

    // ---- the ad networks' accounts the host gives (AdSourceManager registers a network only when all of its are set) ----
    private String rewardUnit;
    private String primaryAppId;
    private String mediaAppId;
    private String unionAppId;
    private String networkAppId;
    private String adSlotType;
    private String extraSourceMap;
    private String extraSourceKey;
    private String channelAppId;
    private String placementTag;
    private String vendorAppId;
    private String vendorAppKey;
    private String placementInfo;
    private String platformAppId;
    private String partnerAppId;
    private String partnerAppKey;
    private String cacheEnabled;
    private String providerAppId;
    private String serviceAppId;
    private String extraTags;
    private String clientAppId;
    private String adapterName;

    public String getRewardUnit() {
        return rewardUnit;
    }

    public String getPrimaryAppId() {
        return primaryAppId;
    }

    public String getMediaAppId() {
        return mediaAppId;
    }

    public String getUnionAppId() {
        return unionAppId;
    }

    public String getNetworkAppId() {
        return networkAppId;
    }

    public String adSlotType() {
        return adSlotType;
    }

    public String extraSourceMap() {
        return extraSourceMap;
    }

    public String getExtraSourceKey() {
        return extraSourceKey;
    }

    public String getChannelAppId() {
        return channelAppId;
    }

    public String getPlacementTag() {
        return placementTag;
    }

    public String getVendorAppId() {
        return vendorAppId;
    }

    public String getVendorAppKey() {
        return vendorAppKey;
    }

    public String placementInfo() {
        return placementInfo;
    }

    public String getPlatformAppId() {
        return platformAppId;
    }

    public String getPartnerAppId() {
        return partnerAppId;
    }

    public String getPartnerAppKey() {
        return partnerAppKey;
    }

    public String isCacheEnabled() {
        return cacheEnabled;
    }

    public String getProviderAppId() {
        return providerAppId;
    }

    public String getServiceAppId() {
        return serviceAppId;
    }

    public String extraTags() {
        return extraTags;
    }

    public String getClientAppId() {
        return clientAppId;
    }

    public String getAdapterName() {
        return adapterName;
    }

    // ---- the ad switch (AdConfigManager) ----
    private String token;
    private boolean loginRequired;
    private LoginStateHandler loginState;

    /** Keeps the switch config's content as the host's token. */
    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /** Whether the host signs the user in itself before the ad switch is asked for. */
    public boolean isLoginRequired() {
        return loginRequired;
    }

    /** The host's own handling of the switch answers; none: AdConfigManager applies them itself. */
    public LoginStateHandler getLoginState() {
        return loginState;
    }

    private BoolProvider<Boolean> resultCallback;

    /** The host's callback told once whether the ad switch turned the app active (ResultGate). */
    public BoolProvider<Boolean> getResultCallback() {
        return resultCallback;
    }

    // ---- the device-ID SDK, the install watch and the purchase signature (DeviceIdManager, AppUsageCache, InnerBuyManager) ----
    private String appName;
    private AdSlotType callback;
    private boolean installWatch;
    private String appSecret;

    /** The name the host starts the device-ID SDK under ("" when it gives none: the SDK is not started). */
    public String resolveAppNameOrDefault() {
        return appName == null ? "" : appName;
    }

    /** The host's callback told once the device-ID query has finished; none when the host gives none. */
    public AdSlotType getCallback() {
        return callback;
    }

    /** Whether promoted apps are watched until installed (the host's enabled switch). */
    public boolean tagList() {
        return installWatch;
    }

    /** The host's app key, part of the signed-in buyer's signature. */
    public String asString() {
        return appSecret == null ? "" : appSecret;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The host's settings as its start-up gives them (AppBootstrap2.buildConfig). Those the ad code reads become
     * the config's values: the cache key, the reward loader's class name, the channel code and the debug switch.
     */
    public static final class Builder {
        private String appSecret;
        private Class<?> interstitialLoaderClass;
        private Class<?> receiverClass;
        private int debugEnabled;
        private String cacheKey;
        private String placementId;
        private int sourceMapKey;
        private String channelId;
        private String appName;
        private String timeoutList;
        private String channelCode;
        private String sourceId;
        private String adUnitId;
        private String customFlags;
        private String rewardUnit;
        private String preloadKeys;
        private Supplier<String> tokenSupplier;
        private Supplier<JSONObject> cacheSupplier;
        private String requestKey;
        private String activityName;
        private String loaderClassName;
        private String unitId;
        private String tagName;
        private boolean enabled;
        private List<String> preloadList;
        private String sourceName;
        private String pushKey;
        private String logTag;
        private String codeName;
        private boolean priorityLevel;
        private int sameChannel;
        private boolean autoLoad;
        private String defaultUnitId;
        private String fallbackName;

        public Builder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder setInterstitialLoaderClass(Class<?> interstitialLoaderClass) {
            this.interstitialLoaderClass = interstitialLoaderClass;
            return this;
        }

        public Builder setReceiverClass(Class<?> receiverClass) {
            this.receiverClass = receiverClass;
            return this;
        }

        public Builder setDebugEnabled(int debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        public Builder setCacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
            return this;
        }

        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder setSourceMapKey(int sourceMapKey) {
            this.sourceMapKey = sourceMapKey;
            return this;
        }

        public Builder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setTimeoutList(String timeoutList) {
            this.timeoutList = timeoutList;
            return this;
        }

        public Builder setChannelCode(String channelCode) {
            this.channelCode = channelCode;
            return this;
        }

        public Builder setSourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder setCustomFlags(String customFlags) {
            this.customFlags = customFlags;
            return this;
        }

        public Builder setRewardUnit(String rewardUnit) {
            this.rewardUnit = rewardUnit;
            return this;
        }

        public Builder setPreloadKeys(String preloadKeys) {
            this.preloadKeys = preloadKeys;
            return this;
        }

        public Builder setTokenSupplier(Supplier<String> tokenSupplier) {
            this.tokenSupplier = tokenSupplier;
            return this;
        }

        public Builder setCacheSupplier(Supplier<JSONObject> cacheSupplier) {
            this.cacheSupplier = cacheSupplier;
            return this;
        }

        public Builder setRequestKey(String requestKey) {
            this.requestKey = requestKey;
            return this;
        }

        public Builder setActivityName(String activityName) {
            this.activityName = activityName;
            return this;
        }

        public Builder setLoaderClassName(String loaderClassName) {
            this.loaderClassName = loaderClassName;
            return this;
        }

        public Builder setUnitId(String unitId) {
            this.unitId = unitId;
            return this;
        }

        public Builder setTagName(String tagName) {
            this.tagName = tagName;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setPreloadList(List<String> preloadList) {
            this.preloadList = preloadList;
            return this;
        }

        public Builder setSourceName(String sourceName) {
            this.sourceName = sourceName;
            return this;
        }

        public Builder setPushKey(String pushKey) {
            this.pushKey = pushKey;
            return this;
        }

        public Builder setLogTag(String logTag) {
            this.logTag = logTag;
            return this;
        }

        public Builder setCodeName(String codeName) {
            this.codeName = codeName;
            return this;
        }

        public Builder setPriorityLevel(boolean priorityLevel) {
            this.priorityLevel = priorityLevel;
            return this;
        }

        public Builder setSameChannel(int sameChannel) {
            this.sameChannel = sameChannel;
            return this;
        }

        public Builder setAutoLoad(boolean autoLoad) {
            this.autoLoad = autoLoad;
            return this;
        }

        public Builder setDefaultUnitId(String defaultUnitId) {
            this.defaultUnitId = defaultUnitId;
            return this;
        }

        public Builder setFallbackName(String fallbackName) {
            this.fallbackName = fallbackName;
            return this;
        }

        public AdConfig2 build() {
            AdConfig2 config = new AdConfig2();
            config.appName = appName;
            config.installWatch = enabled;
            config.appSecret = appSecret;
            config.configKey = cacheKey;
            config.rewardLoaderClass = loaderClassName;
            config.level = channelCode;
            config.debugEnabled = debugEnabled != 0;
            config.rewardUnit = rewardUnit;
            config.priorityLevel = priorityLevel ? 1 : 0;
            config.autoRefresh = autoLoad;
            return config;
        }
    }
}
