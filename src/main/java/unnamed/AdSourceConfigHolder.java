package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad networks' accounts (app id/key, bidding type) as the server last sent them, by platform: read from the
 * position store on {@link #load()} and again on {@link #reload()} when a new global config arrives.
 */
public final class AdSourceConfigHolder {
    private static final AdSourceConfigHolder INSTANCE = new AdSourceConfigHolder();
    private volatile Map<String, AdSourceIDConfig> configs = new HashMap<>();

    private AdSourceConfigHolder() {
    }

    public static AdSourceConfigHolder getInstance() {
        return INSTANCE;
    }

    public static void load() {
        INSTANCE.configs = AdPositionCache.loadAdSourceConfigs();
    }

    public static void reload() {
        load();
    }

    public Map<String, AdSourceIDConfig> getConfigs() {
        return configs;
    }

    /** The account of {@code platform} (any case), or null. */
    public AdSourceIDConfig get(String platform) {
        return platform == null ? null : configs.get(platform.toUpperCase());
    }
}
