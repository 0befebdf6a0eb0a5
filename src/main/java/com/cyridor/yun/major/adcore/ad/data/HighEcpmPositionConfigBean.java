package com.cyridor.yun.major.adcore.ad.data;

import java.util.List;

/**
 * The server's configuration of the high-eCPM ad pools: the pools kept loaded (poolConfigs), the ones used after
 * errors, and the bottom pools (the last resort of every position). Parsed by fastjson.
 */
public class HighEcpmPositionConfigBean {
    public List<HighEcpmPositionConfigItem> poolConfigs;
    public List<HighEcpmPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** One pool: a position config of its own (pool id, position type, waterfall and bidding units). */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
    }
}
