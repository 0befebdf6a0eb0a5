package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** An auto strategy's group that loads for the ad pool: its loaders' ads must be fit to be kept. */
public class PreloadAutoStrategyGroup extends AutoStrategyGroup {
    public PreloadAutoStrategyGroup(AdSlot4 params, PositionConfigBean positionConfig) {
        super(params, positionConfig, true);
    }
}
