package com.cyridor.yun.major.adunit.gdtcore;

import unnamed.AdSlot3;
import unnamed.StringDecoder;

/**
 * The Tencent GDT ad network as an ad source; its loaders read the app id the SDK is started with
 * (a hidden string, like the source's name).
 */
public class GDTSource extends AdSlot3 {
    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    public String getAppId() {
        return StringDecoder.decode("");
    }
}
