/*
 * Sends analytics events to the Sensors Data SDK singleton, either with a ready JSONObject or from
 * alternating key and value arguments.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Description: 神策数据埋点
 */
object EventTracker2 {
    /**
     * 上报事件
     * @param event 事件名称
     * @param properties 上报的数据
     */
    @JvmStatic
    fun track3(event: String, properties: JSONObject?) {
        "$event ----> ${properties?.toString()}"
        // Null properties send only the event name.
        if (properties == null)
            SensorsDataAPI.sharedInstance().track(event)
        else
            SensorsDataAPI.sharedInstance().track(event, properties)
    }

    @JvmStatic
    fun trackWithPairs(event: String, vararg keyAndValues: Any) {
        val pairs = keyAndValues.toMutableList()
        // An odd count is padded with an empty string, so ("a", 1, "b") becomes {"a":1,"b":""}.
        if (pairs.size % 2 != 0) {
            pairs.add("")
        }
        // Any exception, such as JSONObject.put rejecting a non-finite number, is swallowed, and
        // the event is not sent.
        try {
            val jsonObject = JSONObject()
            for (i in pairs.indices step 2) {
                jsonObject.put(pairs[i].toString(), pairs[i + 1])
            }
            // 调用原有的 track 方法
            track3(event, jsonObject)
        }catch (e: Exception){}
    }

    var pageTitle = "首页图案" // 默认值

}
