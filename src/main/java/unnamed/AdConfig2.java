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
}
