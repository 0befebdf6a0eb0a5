/*
 * Acts as a JSON callback that reads one boolean flag, applies it to JsonEventLogger, logs it and
 * passes it to the wrapped handler; a null payload logs and reports false.
 */
package com.rn.io.utils

import com.alibaba.fastjson.JSONObject
import unnamed.JsonEventLogger
import unnamed.StringDecoder

class CallIntentCallback(private val callbackHandler: (Boolean) -> Unit) : (JSONObject?) -> Unit {
    override fun invoke(json: JSONObject?) {
        if (json == null) {
            JsonEventLogger.logRecord(false, StringDecoder.decode(""))
            callbackHandler(false)
        } else {
            val result: Boolean = json.getBoolean(StringDecoder.decode(""))
            JsonEventLogger.setEnabled(result)
            JsonEventLogger.logRecord(result = result, source = StringDecoder.decode(""))
            callbackHandler(result)
        }
    }

}
