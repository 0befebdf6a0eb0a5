package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** A position configuration found in a cache, and whether it may be used as it is. */
public class CachedConfigResult {
    public boolean valid;
    private final PositionConfigBean config;

    public CachedConfigResult(PositionConfigBean config, boolean valid) {
        this.config = config;
        this.valid = valid;
    }

    public PositionConfigBean getConfig() {
        return config;
    }
}
