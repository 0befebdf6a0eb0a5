package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The global ad configuration as last saved (fastjson bean): the whole config, when it was saved, and its per-ad-type
 * cache settings.
 */
public class SourceCountSnapshot {
    public List<AdConfig.CacheTimeConfig> positionConfigs;
    public AdConfig config;
    public long timestamp;

    public SourceCountSnapshot() {
    }

    public SourceCountSnapshot(AdConfig config) {
        this.config = config;
        this.timestamp = System.currentTimeMillis();
        this.positionConfigs = config == null || config.positionConfigs == null
                ? new ArrayList<>() : new ArrayList<>(config.positionConfigs);
    }

    public boolean isEmpty() {
        return positionConfigs == null || positionConfigs.isEmpty();
    }
}
