// Stand-in for the ByteDance Pangle (CSJ) ad SDK's com.bytedance.sdk.openadsdk.TTFeedAd (a feed ad built from its slot).
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public class TTFeedAd {
    private final AdSlot slot;
    private boolean destroyed;

    TTFeedAd(AdSlot slot) {
        this.slot = slot;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return SlotExtras.of(slot);
    }

    public void destroy() {
        destroyed = true;
    }
}
