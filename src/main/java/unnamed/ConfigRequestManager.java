package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The preset position configs shipped with the app (PresetStrategyLoader's), by position id, read once: a position
 * that has one uses it without asking the server, or falls back on it when the server fails.
 */
public final class ConfigRequestManager {
    private static ConfigRequestManager instance;
    private Map<String, PresetStrategyResult.PresetStrategyItem> presets;

    private ConfigRequestManager() {
    }

    public static synchronized ConfigRequestManager getInstance() {
        if (instance == null) {
            instance = new ConfigRequestManager();
        }
        return instance;
    }

    private synchronized Map<String, PresetStrategyResult.PresetStrategyItem> presets() {
        if (presets == null) {
            presets = new HashMap<>();
            List<PresetStrategyResult.PresetStrategyItem> items =
                    new PresetStrategyLoader().loadStrategy(AppBootstrap.getApplication()).items;
            if (items != null) {
                for (PresetStrategyResult.PresetStrategyItem item : items) {
                    if (item.positionConfig != null && item.positionIds != null) {
                        for (String positionId : item.positionIds) {
                            presets.put(positionId, item);
                        }
                    }
                }
            }
        }
        return presets;
    }

    public boolean isPositionEnabled(String positionId) {
        return presets().containsKey(positionId);
    }

    /** The preset config of a position, usable when there is one (the source key doesn't choose among presets). */
    public CachedConfigResult requestCached(String positionId, String sourceKey) {
        return getCachedConfig(positionId, 0);
    }

    /** The preset config of a position; a position type other than 0 must match the preset's. */
    public CachedConfigResult getCachedConfig(String positionId, int positionType) {
        PresetStrategyResult.PresetStrategyItem item = presets().get(positionId);
        PositionConfigBean config = item != null && (positionType == 0 || item.positionType == positionType)
                ? item.positionConfig : null;
        return new CachedConfigResult(config, config != null);
    }
}
