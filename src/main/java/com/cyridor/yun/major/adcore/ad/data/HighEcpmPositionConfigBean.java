package com.cyridor.yun.major.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's configuration of the high-eCPM ad pools: the pools kept loaded (poolConfigs, bottomAdPoolConfigs)
 * and the ones used after errors. Parsed by fastjson.
 */
public class HighEcpmPositionConfigBean {
    public List<HighEcpmPositionConfigItem> poolConfigs;
    public List<HighEcpmPositionConfigItem> errorPoolConfigs;
    public List<HighEcpmPositionConfigItem> bottomAdPoolConfigs;
    public List<HighEcpmPositionConfigItem> errorBottomAdPoolConfigs;

    /** One pool: its position type and id, and its waterfall and bidding units. */
    public static class HighEcpmPositionConfigItem {
        private int adPositionType;
        private String adPoolId;
        private ArrayList<PositionConfigBean.PositionConfigItem> adConfig;
        private ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs;

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public String getAdPoolId() {
            return adPoolId;
        }

        public void setAdPoolId(String adPoolId) {
            this.adPoolId = adPoolId;
        }

        public ArrayList<PositionConfigBean.PositionConfigItem> getAdConfig() {
            return adConfig;
        }

        public void setAdConfig(ArrayList<PositionConfigBean.PositionConfigItem> adConfig) {
            this.adConfig = adConfig;
        }

        public ArrayList<PositionConfigBean.PositionConfigItem> getBidConfigs() {
            return bidConfigs;
        }

        public void setBidConfigs(ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs) {
            this.bidConfigs = bidConfigs;
        }
    }
}
