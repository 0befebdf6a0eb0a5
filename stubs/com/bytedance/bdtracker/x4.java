// Stand-in for the ByteDance AppLog SDK's internal network helper com.bytedance.bdtracker.x4 (obfuscated names as the
// first commit uses them; not served by any registry): 鍕撩鋘鞡(context, useCache) names the current network access
// ("wifi", "mobile", "ethernet", "unknown"), or "" without a connection or permission to look.
package com.bytedance.bdtracker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class x4 {
    @SuppressWarnings("deprecation")
    public static String 鍕撩鋘鞡(Context context, boolean useCache) {
        if (context == null) {
            return "";
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "";
            }
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return "wifi";
                case ConnectivityManager.TYPE_MOBILE:
                    return "mobile";
                case ConnectivityManager.TYPE_ETHERNET:
                    return "ethernet";
                default:
                    return "unknown";
            }
        } catch (SecurityException e) {
            return "";
        }
    }
}
