package unnamed;

/**
 * What a loader knows of the ad it shows, for the ad reports: the network's ids of the request, slot, creative
 * and campaign, the ad's texts, its price and the SDK's versions. Each loader has its own ({@code AdLoader.trackHelper}).
 */
public class AdTrackHelper {
    private String sessionId;
    private String appId;
    private String slotId;
    private String adTitle;
    private String extra;
    private String price;
    private String sessionKey;
    private String adId;
    private String positionCode;
    private String params;
    private String campaignId;
    private String requestId;
    private String creativeId;
    private String advertiser;
    private String priceValue;
    private String pluginVersion;
    private String notes;
    private String userId;
    private String sourceName;
    private String caption;
    private String title;
    private String code;
    private String displayName;
    private String legacyKey;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public void setPriceValue(String priceValue) {
        this.priceValue = priceValue;
    }

    public void setPluginVersion(String pluginVersion) {
        this.pluginVersion = pluginVersion;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLegacyKey(String legacyKey) {
        this.legacyKey = legacyKey;
    }

    public void setPrice(double price) {
        this.price = String.valueOf(price);
    }

    /** Where the ad leads; empty when the SDK gave no source. */
    public String getUrl() {
        return sourceName;
    }

    /** The ad's caption, the fallback name of its source. */
    public String getLabel() {
        return caption;
    }

    private String appName;
    private String corporationName;
    private String packageName;
    private String adDescription;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAdDescription(String adDescription) {
        this.adDescription = adDescription;
    }
}
