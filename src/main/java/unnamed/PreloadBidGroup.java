package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** A bidding strategy's group that loads for the ad pool: its loaders' ads must be fit to be kept. */
public class PreloadBidGroup extends BidGroup {
    public PreloadBidGroup(AdSlot4 params, PositionConfigBean positionConfig) {
        super(params, positionConfig, true);
    }
}
