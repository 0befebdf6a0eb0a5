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

    // The app's own start-up (the concrete service implements these).
    fun initApp(application: Application?)
    fun buildConfig(application: Application?): AdConfig2

    // The names the start flow (AppStarter, BaseSplashActivity) calls these services by.
    fun createAdConfig(application: Application?): AdConfig2 = buildConfig(application)
    fun setup(application: Application?, debug: Boolean) = prepareAndRun(application, debug)
    fun attach(application: Application?, debug: Boolean) = configure(application, debug)
    fun prepare(application: Application?) = initSdk(application)
    fun attachApplication(application: Application?) = initSdk(application)
    fun refresh(application: Application?) = initPush(application)
    fun fallback(application: Application?) = initCore(application)
    fun load() = startFive()
    fun warmUp() = flushLogs()
    fun prepare() = flushLogs()
    fun queryEnabled(callback: IResponse<Boolean>?) = fetchConfig(callback)
    fun attachContext(context: Context?) = bindContext(context)
    fun initSdk(context: Context?, param1: Boolean, channel: String?, offline: Boolean, callback: IResponse<Any?>?) =
        reportEvent(context, param1, channel, offline, callback)
    fun authenticate(application: Application?, param1: Boolean, token: String?, adsData: Boolean, callback: IResponse<Any?>?) =
        reportEvent(application, param1, token, adsData, callback)
}
