package unnamed

import android.util.Log
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

/**
 * The start flow's event log: its steps, events and switch records go to [EventTracker] (steps also to the log
 * once [init] ran); [flush] sends the analytics queue.
 */
object EventLogger {

    private const val TAG = "EventLogger"

    @Volatile
    private var started = false

    @JvmStatic
    fun init() {
        started = true
    }

    @JvmStatic
    fun log(step: String, detail: String) = logStep(step, detail)

    @JvmStatic
    fun logStep(step: String, detail: String) {
        if (started) Log.d(TAG, "$step $detail")
        EventTracker.track(step, detail)
    }

    @JvmStatic
    fun logEvent(event: String, key: String, value: String?) = EventTracker.track(event, key, value)

    /** Records a switch (a permission's grant) by its key. */
    @JvmStatic
    fun setEnabled(key: String, enabled: Boolean) = EventTracker.track(key, key, enabled.toString())

    @JvmStatic
    fun flush() = SensorsDataAPI.sharedInstance().flush()
}
