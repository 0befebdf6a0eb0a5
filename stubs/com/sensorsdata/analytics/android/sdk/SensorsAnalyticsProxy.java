// Stand-in for the Sensors Analytics SDK's com.sensorsdata.analytics.android.sdk.SensorsAnalyticsProxy: an object
// that forwards to one SensorsDataAPI instance.
package com.sensorsdata.analytics.android.sdk;

public class SensorsAnalyticsProxy {
    private final SensorsDataAPI api;

    public SensorsAnalyticsProxy(SensorsDataAPI api) {
        this.api = api;
    }

    public SensorsDataAPI getApi() {
        return api;
    }
}
