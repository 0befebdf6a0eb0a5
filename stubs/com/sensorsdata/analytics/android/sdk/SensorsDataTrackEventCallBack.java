// Stand-in for the Sensors Analytics SDK's com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack: asked
// before each event is kept; answering false drops it.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataTrackEventCallBack {
    boolean onTrackEvent(String eventName, JSONObject properties);
}
