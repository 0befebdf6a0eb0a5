package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * The group of a bidding strategy: its loaders come from the position config when it starts, made by its list
 * loader (AdPlatformLoader once the strategy has priced the networks, else AdListLoader); then it runs as a
 * waterfall group.
 */
public class BidGroup extends AdPreloader {
    public PositionConfigBean positionConfig;
    public final AdSlot4 params;
    public final boolean preload;
    private boolean built;

    public BidGroup(AdSlot4 params, PositionConfigBean positionConfig) {
        this(params, positionConfig, false);
    }

    protected BidGroup(AdSlot4 params, PositionConfigBean positionConfig, boolean preload) {
        super(params);
        this.params = params;
        this.positionConfig = positionConfig;
        this.preload = preload;
    }

    @Override
    public void onStart() {
        if (built || positionConfig == null) {
            super.onStart();
            return;
        }
        built = true;
        AdListContract list = resultMap != null ? new AdPlatformLoader(this, positionConfig, params, preload)
                : new AdListLoader(this, positionConfig, params, preload);
        list.setIds(slotId, positionId);
        list.loadAds(items -> {
            if (!destroyed) {
                BidGroup.super.onStart();
            }
        });
    }

    /** A new config (the strategy's answer) makes the group's loaders again at its next start. */
    protected void rebuild(PositionConfigBean config) {
        positionConfig = config;
        built = false;
    }
}
