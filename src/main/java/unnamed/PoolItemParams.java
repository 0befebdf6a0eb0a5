package unnamed;

import com.cyridor.yun.major.adcore.ad.data.BottomAdPoolConfig;

/** The load request of one bottom-pool entry: the pool's own position configuration. */
public class PoolItemParams {
    public final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public PoolItemParams(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }
}
