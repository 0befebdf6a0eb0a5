package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The per-ad-type cache settings of the global ad configuration, as last saved (fastjson bean). */
public class SourceCountSnapshot {
    public List<AdConfig.CacheTimeConfig> positionConfigs;

    public SourceCountSnapshot() {
    }

    public SourceCountSnapshot(AdConfig config) {
        this.positionConfigs = config == null || config.positionConfigs == null
                ? new ArrayList<>() : new ArrayList<>(config.positionConfigs);
    }

    public boolean isEmpty() {
        return positionConfigs == null || positionConfigs.isEmpty();
    }
}
