package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/** Sends the analytics events queued so far. */
public class Analytics {

    public static void report() {
        flushEvents();
    }

    public static void flushEvents() {
        SensorsDataAPI.sharedInstance().flush();
    }
}
