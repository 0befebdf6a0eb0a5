// Stand-in for the Tencent GDT ad SDK's com.qq.e.comm.managers.GDTAdSdk (SDK entry point; not served by any registry).
package com.qq.e.comm.managers;

import org.json.JSONObject;

import java.util.Map;

public class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    public static class GDTAdManager {
        /** A buyer id for server-side bidding; the stand-in has no ad account, so there is none. */
        public String getBuyerId(Map<String, Object> extraInfo) {
            return "";
        }

        /** SDK information for a server-side bid request, built from what the caller passes. */
        public String getSDKInfo(String posId) {
            JSONObject info = new JSONObject();
            try {
                info.put("posId", posId == null ? "" : posId);
                info.put("sdkVersion", com.qq.e.comm.managers.status.SDKStatus.getPluginVersion());
            } catch (Exception ignored) {
            }
            return info.toString();
        }
    }
}
