// Part of the ByteDance Pangle (CSJ) ad SDK stand-in: the media extra info of a stand-in ad, taken from its AdSlot.
package com.bytedance.sdk.openadsdk;

import java.util.HashMap;
import java.util.Map;

final class SlotExtras {
    private SlotExtras() {
    }

    static Map<String, Object> of(AdSlot slot) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("code_id", slot.getCodeId());
        if (slot.getUserID() != null) {
            extras.put("user_id", slot.getUserID());
        }
        if (slot.getMediaExtra() != null) {
            extras.put("media_extra", slot.getMediaExtra());
        }
        return extras;
    }
}
