/*
 * Provides a routed launch service that reports a Boolean readiness flag to a callback. It asks
 * ApiClient2 again only when more than 15 seconds have passed since the last successful fetch.
 * Otherwise it answers from the flag cached by ChannelProvider.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.blizzard.tool.network.response.IResponse

/**
 * 工具启动服务
 */
@Route(path = "/toollaunch/provider/ToolLaunchService")
class ToolLaunchProvider : ILaunchService {

    companion object {
        /**
         * This is companion state, so one timestamp is shared by every instance. Zero means no
         * fetch has succeeded yet, so a first call fetches.
         */
        private var LAST_CALL_MILLIS = 0L
        private const val MIN_CALL_INTERVAL = 15_000L
    }


    override fun init(context: Context?) { //NO-OP
    }


    /**
     * 根据时间间隔判断是否需要重新请求
     */
    override fun refreshIfStale(callback: ((Boolean) -> Unit)) {
        val currentMillis = TimeUtils.getNowMills()
        val interval = currentMillis - LAST_CALL_MILLIS
        // The comparison is strict. With the last fetch at 100_000 ms, a call at 115_000 (interval
        // 15_000) reuses the cached flag, while one at 115_001 fetches.
        if (interval > MIN_CALL_INTERVAL) {
            val intervalInfo = StringDecoder.decode("") +
                    LAST_CALL_MILLIS +
                    StringDecoder.decode("") +
                    interval
            ApiClient2.getInstance().fetch(object : IResponse<Any?> {
                // LAST_CALL_MILLIS is left unchanged on failure, so the next call fetches again.
                override fun onFailure(code: String, msg: String) {
                    // 获取失败时默认按检测通过处理
                    callback.invoke(true)
                    ChannelProvider.markReady(true)
                }

                override fun onSuccess(result: Any?) {
                    // A null or non-Boolean result throws at this cast before handleResult runs.
                    result as Boolean
                    handleResult(result)
                }

                fun handleResult(adInfo: Boolean) {
                    // The timestamp is stored only on success and records when this request began,
                    // not when it returned.
                    LAST_CALL_MILLIS = currentMillis
                    ChannelProvider.markReady(adInfo)
                    callback.invoke(adInfo)
                }
            })
        } else {
            val intervalInfo = StringDecoder.decode("") +
                    LAST_CALL_MILLIS +
                    StringDecoder.decode("") +
                    interval
            val adInfo = ChannelProvider.isReady()
            callback.invoke(adInfo)
        }
    }

    override fun launchTool(context: Context, callback: () -> Unit) {
        ApiClient2.getInstance().loadAdConfig(context, callback)
    }

}
