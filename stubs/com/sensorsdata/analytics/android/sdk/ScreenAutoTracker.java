// Stand-in for the Sensors Analytics SDK's com.sensorsdata.analytics.android.sdk.ScreenAutoTracker: a screen that
// names its own URL for page-view events.
package com.sensorsdata.analytics.android.sdk;

public interface ScreenAutoTracker {
    String getScreenUrl();
}
