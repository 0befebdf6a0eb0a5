package com.cyridor.yun.major.adcore.ad.data;

import java.util.List;

/** The server's preload configuration: the positions to preload and how many loads may queue. Parsed by fastjson. */
public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    /** One position to preload. */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
