package unnamed;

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

    private boolean debugEnabled;
    private int refreshInterval;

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
}
