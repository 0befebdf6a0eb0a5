// Stand-in for the Sensors Analytics SDK's com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper: the
// hooks the SDK's build plugin puts into click handlers and WebView loads. A click tracks "$AppClick" when click
// auto-tracking is on; the WebView hooks load the page.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
        SensorsDataAPI api = SensorsDataAPI.sharedInstance();
        if (view == null || !api.isAutoTrackEnabled(SensorsDataAPI.AutoTrackEventType.APP_CLICK)) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_type", view.getClass().getName());
            if (view.getId() != View.NO_ID) {
                try {
                    properties.put("$element_id", view.getResources().getResourceEntryName(view.getId()));
                } catch (Exception ignored) {
                    properties.put("$element_id", String.valueOf(view.getId()));
                }
            }
            if (view.getContext() != null) {
                properties.put("$screen_name", view.getContext().getClass().getName());
            }
        } catch (JSONException ignored) {
        }
        api.track("$AppClick", properties);
    }

    public static void loadUrl2(WebView webView, String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public static void postUrl2(WebView webView, String url, byte[] postData) {
        if (webView != null) {
            webView.postUrl(url, postData);
        }
    }
}
