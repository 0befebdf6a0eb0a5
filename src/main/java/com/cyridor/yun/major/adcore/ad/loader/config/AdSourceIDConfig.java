package com.cyridor.yun.major.adcore.ad.loader.config;

/** Server entry: the account of one ad network (platform, app id/key/secret, bidding type). */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public int bidType;

    @Override
    public String toString() {
        return "AdSourceIDConfig{" + platform + "," + appId + "," + appKey + "," + bidType + "}";
    }
}
