// Stand-in for the ByteDance Pangle (CSJ) ad SDK's com.bytedance.sdk.openadsdk.TTAdDislike (the "not interested" menu).
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
