package com.cyridor.yun.major.adcore.ad.data;

import java.util.List;

/** The bottom ad pools: the ones loaded normally and the ones loaded after errors. */
public class BottomAdPoolConfig {
    public final List<SuccessPositionConfigItem> poolConfigs;
    public final List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** One bottom pool: a position config of its own. */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        /** The fewest ads the pool keeps cached for its position type. */
        public int minCacheAdCount;
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        /** Why the pool's configuration was refused. */
        public String errorMsg;
    }
}
