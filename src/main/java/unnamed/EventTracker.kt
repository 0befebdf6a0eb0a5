package unnamed

import android.util.Log
import org.json.JSONObject

/**
 * Analytics events of the app: an event name and its properties given as key/value pairs
 * (an odd last key gets an empty value). Each event goes to [sink].
 */
object EventTracker {

    private const val TAG = "EventTracker"

    /** Where tracked events go; by default the log. */
    @JvmStatic
    var sink: (String, JSONObject) -> Unit = { event, properties -> Log.i(TAG, "$event $properties") }

    @JvmStatic
    fun track(event: String, vararg keyAndValues: String?) {
        val properties = JSONObject()
        var i = 0
        while (i < keyAndValues.size) {
            val key = keyAndValues[i]
            val value = if (i + 1 < keyAndValues.size) keyAndValues[i + 1] else ""
            if (!key.isNullOrEmpty()) properties.put(key, value ?: "")
            i += 2
        }
        if (event.isEmpty()) return
        sink(event, properties)
    }

    @JvmStatic
    @JvmOverloads
    fun trackEvent(event: String, key: String? = null, value: String? = null) = track(event, key, value)

    @JvmStatic
    fun trackPage(page: String) = track(page)

    @JvmStatic
    fun report(event: String, key: String?, value: String?) = track(event, key, value)

    @JvmStatic
    fun reportEvent(event: String, key: String?) = track(event, key)
}
