package unnamed

import android.app.Application
import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.blizzard.tool.network.response.IResponse

/** The start-up services the app drives: SDK and push start, status and config queries, reports. */
interface ServiceContract {
    fun startFive()
    fun initSdk(application: Application?)
    fun initPush(application: Application?)
    fun configure(application: Application?, debug: Boolean)
    fun queryStatus(context: Context?, callback: IResponse<Boolean>?)
    fun bindContext(context: Context?)
    fun initCore(application: Application?)
    fun reportEvent(context: Context?, param1: Boolean, param2: String?, param3: Boolean, callback: IResponse<Any?>?)
    fun flushLogs()
    fun fetchConfig(callback: IResponse<Boolean>?)
    fun fetchUserInfo(callback: IResponse<JSONObject>?)
    fun prepareAndRun(application: Application?, debug: Boolean)
}
