// Stand-in for the ByteDance Pangle (CSJ) ad SDK's com.bytedance.sdk.openadsdk.TTAdConstant (constants the app uses).
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int HORIZONTAL = 2;
    int VERTICAL = 1;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
