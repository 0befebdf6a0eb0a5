// Stand-in for the ByteDance Pangle (CSJ) ad SDK's com.bytedance.sdk.openadsdk.TTAdManager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import org.json.JSONObject;

public class TTAdManager {
    /** The version of the stand-in; no vendor plugin is present. */
    public static final String STANDIN_VERSION = "0";

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** A bidding token for the app's own bid request, built from the slot (the stand-in has no SDK session). */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        JSONObject token = new JSONObject();
        try {
            token.put("codeId", slot == null ? "" : slot.getCodeId());
            token.put("adType", adType);
            token.put("express", express);
        } catch (Exception ignored) {
        }
        return token.toString();
    }

    public String getPluginVersion() {
        return STANDIN_VERSION;
    }
}
