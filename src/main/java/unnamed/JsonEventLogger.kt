/*
 * Sends a tracking event through SensorsAnalyticsHelper.trackEvent2. logRecord forwards to
 * saveRecord.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

object JsonEventLogger {


    @JvmField
    var enabled: Boolean = false
    @JvmField
    val recordKey = StringDecoder.decode("")
    @JvmField
    val ONE_HOUR_MILLIS = 1L * 60 * 60 * 1000

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun logRecord(result: Boolean, source: String) {
        saveRecord(result, source)
    }

    /**
     * Puts the flag and the string into one JSONObject and sends it; on JSONException the trace is
     * printed and no event is sent.
     */
    fun saveRecord(enabled: Boolean, key: String) {
        val values = key + StringDecoder.decode("") + enabled
        val driverObject = JSONObject()
        try {
            driverObject.put(StringDecoder.decode(""), enabled)
            driverObject.put(StringDecoder.decode(""), key)
            SensorsAnalyticsHelper.trackEvent2(StringDecoder.decode(""), driverObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
