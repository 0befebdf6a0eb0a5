// Stand-in for the Sensors Analytics SDK's com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper:
// the fragment lifecycle hooks of the SDK's build plugin. A fragment that resumes while visible tracks
// "$AppViewScreen" when fragment page views are on (trackFragmentAppViewScreen()).
package com.sensorsdata.analytics.android.sdk.autotrack.aop;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class FragmentTrackHelper {
    private static final Map<Object, Boolean> HIDDEN = Collections.synchronizedMap(new WeakHashMap<>());

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
    }

    public static void trackFragmentResume(Object fragment) {
        if (Boolean.TRUE.equals(HIDDEN.get(fragment))) {
            return;
        }
        SensorsDataAPI api = SensorsDataAPI.sharedInstance();
        if (!api.isFragmentViewScreenEnabled() || !api.isAutoTrackEnabled(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN)) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("$screen_name", fragment.getClass().getName());
        } catch (JSONException ignored) {
        }
        api.track("$AppViewScreen", properties);
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        HIDDEN.put(fragment, hidden);
        if (!hidden) {
            trackFragmentResume(fragment);
        }
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        HIDDEN.put(fragment, !isVisibleToUser);
    }
}
