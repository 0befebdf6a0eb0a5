// Part of the Kuaishou ad SDK stand-in: the media extra info of a stand-in ad, taken from its KsScene.
package com.kwad.sdk.api;

import java.util.HashMap;
import java.util.Map;

final class SceneExtras {
    private SceneExtras() {
    }

    static Map<String, Object> of(KsScene scene) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("posId", scene.getPosId());
        if (scene.getRewardCallbackExtraData() != null) {
            extras.putAll(scene.getRewardCallbackExtraData());
        }
        return extras;
    }
}
