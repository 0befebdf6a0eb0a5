package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

/** The preset strategies shipped with the app: whether the file was there, whether it parsed, and its items. */
public class PresetStrategyResult {
    public List<PresetStrategyItem> items;
    public boolean cacheExists;
    public boolean parsed;

    /** One preset strategy: a position configuration, the positions it serves and their type. */
    public static class PresetStrategyItem {
        public PositionConfigBean positionConfig;
        public List<String> positionIds;
        public int positionType;
    }
}
