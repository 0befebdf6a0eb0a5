package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * The group of an auto strategy: it starts with the position config it was made with, or with the one the
 * strategy's request brought back (AdLoadScheduler hands it over before it starts the group).
 */
public class AutoStrategyGroup extends BidGroup implements BiddingAdapter {
    public long elapsedMillis;

    public AutoStrategyGroup(AdSlot4 params, PositionConfigBean positionConfig) {
        super(params, positionConfig, false);
    }

    protected AutoStrategyGroup(AdSlot4 params, PositionConfigBean positionConfig, boolean preload) {
        super(params, positionConfig, preload);
    }

    @Override
    public void setElapsed(long elapsedMillis) {
        this.elapsedMillis = elapsedMillis;
    }

    @Override
    public void setConfig(PositionConfigBean config) {
        rebuild(config);
    }
}
