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
        if (interval > MIN_CALL_INTERVAL) {
            val intervalInfo = u9084u50adu8ff2u5c2au7f4fu726bu5d86u7447u8206u6342u61be.乓僠礴浽("") +
                    LAST_CALL_MILLIS +
                    u9084u50adu8ff2u5c2au7f4fu726bu5d86u7447u8206u6342u61be.乓僠礴浽("") +
                    interval
            ApiClient2.getInstance().fetch(object : IResponse<Any?> {
                override fun onFailure(code: String, msg: String) {
                    // 获取失败时默认按检测通过处理
                    callback.invoke(true)
                    ChannelProvider.markLoaded(true)
                }

                override fun onSuccess(result: Any?) {
                    result as Boolean
                    handleResult(result)
                }

                fun handleResult(adInfo: Boolean) {
                    LAST_CALL_MILLIS = currentMillis
                    ChannelProvider.markLoaded(adInfo)
                    callback.invoke(adInfo)
                }
            })
        } else {
            val intervalInfo = u9084u50adu8ff2u5c2au7f4fu726bu5d86u7447u8206u6342u61be.乓僠礴浽("") +
                    LAST_CALL_MILLIS +
                    u9084u50adu8ff2u5c2au7f4fu726bu5d86u7447u8206u6342u61be.乓僠礴浽("") +
                    interval
            val adInfo = ChannelProvider.getAdInfo()
            callback.invoke(adInfo)
        }
    }

    override fun launchTool(context: Context, callback: () -> Unit) {
        ApiClient2.getInstance().loadAdConfig(context, callback)
    }

}
