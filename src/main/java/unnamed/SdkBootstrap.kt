/*
 * Gathers the SDK's setup calls behind static entry points: initSdk turns an SdkConfig into
 * SdkOptions through buildOptions and hands them, with the Application, to NetworkState.start. The
 * two init overloads each take a lighter path: one registers an activity lifecycle listener, the
 * other delegates to CoreInitializer. The remaining methods forward single settings or queries to
 * other singletons and keep no state of their own.
 */
package unnamed

import android.app.Application
import android.content.Context

/**
 * SDK 统一初始化入口
 */
object SdkBootstrap {

    // ==================== 回调接口 ====================

    interface InitCallback : TrackingMarker

    // ==================== 基础初始化 ====================

    @JvmStatic
    fun init(listener: ActivityLifecycleHub.ActivityLifecycleListener) {
        // Only registers the listener; no options are built or started on this path.
        ActivityLifecycleHub.registerCallback(listener)
    }

    // ==================== 配置模型 ====================

    data class SdkConfig(
        val productId: String,
        val isDebugMode: Boolean,
        val defaultChannel: String,
        val buglyAppId: String,
        val umengAppKey: String,
        val saServerUrl: String,
        val saServerUrlTest: String,
        val xmAppId: String,
        val xmAppKey: String,
        val appIconId: Int,
        val wxAppId: String,
        val wxAppSecret: String,
        val oppoAppKey: String,
        val oppoAppSecret: String,
        val meizuAppId: String,
        val meizuAppKey: String,
        val debug: Boolean,
        val hwAppId: String,
        val originalLaunchCls: Class<*>,
        val newLaunchCls: Class<*>
    )

    // ==================== 完整初始化流程 ====================

    @JvmStatic
    fun initSdk(application: Application, config: SdkConfig, callback: InitCallback) {
        /**
         * Options are built before NetworkState.start, and initSdk is the only method here that
         * passes them on.
         */
        val options = buildOptions(application, config, callback)
        NetworkState.start(application, options)
    }

    /**
     * 根据配置构建 SDK 参数
     */
    @JvmStatic
    fun buildOptions(
        context: Context,
        config: SdkConfig,
        callback: InitCallback
    ): SdkOptions {
        // Most options copy a config field one to one, but productId also fills appId and is
        // wrapped into productKey as a decoded prefix plus productId plus "_". debugLog, autoTrack
        // and asyncInit are always true. releaseMode comes from config.debug rather than
        // isDebugMode: debug = true gives 0, false gives 1. The context is used only to compare
        // the current process name against a decoded value for mainProcess.
        val builder = SdkOptions.Builder()
            .productId(config.productId)
            .isDebugMode(config.isDebugMode)
            .defaultChannel(config.defaultChannel)
            .buglyAppId(config.buglyAppId)
            .umengAppKey(config.umengAppKey)
            .productKey(StringDecoder.decode("") + config.productId + "_")
            .appId(config.productId)
            .saServerUrl(config.saServerUrl)
            .saServerUrlTest(config.saServerUrlTest)
            .xmAppId(config.xmAppId)
            .xmAppKey(config.xmAppKey)
            .appIconId(config.appIconId)
            .wxAppId(config.wxAppId)
            .wxAppSecret(config.wxAppSecret)
            .oppoAppKey(config.oppoAppKey)
            .oppoAppSecret(config.oppoAppSecret)
            .meizuAppId(config.meizuAppId)
            .meizuAppKey(config.meizuAppKey)
            .debugLog(true)
            .autoTrack(true)
            .releaseMode(if (config.debug) 0 else 1)
            .hwAppId(config.hwAppId)
            .channelPrefix(StringDecoder.decode(""))
            .sdkTag(StringDecoder.decode(""))
            .originalLaunchCls(config.originalLaunchCls)
            .newLaunchCls(config.newLaunchCls)
            .mainProcess(ProcessUtil.currentProcessName(context) == StringDecoder.decode(""))
            .versionCode(49)
            .appName(StringDecoder.decode(""))
            .asyncInit(true)
            .callback(callback)

        return builder.build()
    }

    // ==================== 快捷方法 ====================

    @JvmStatic
    fun init(context: Context) {
        // Shares the init name with the listener overload but delegates to CoreInitializer and
        // never calls initSdk.
        CoreInitializer.init(context)
    }

    /**
     * 获取当前 SDK 参数
     */
    /** The options the SDK was started with (the ad configuration reads its product from them). */
    @JvmStatic
    fun newBuilder(): SdkOptions = getOptions()

    /**
     * newBuilder returns this same result.
     */
    @JvmStatic
    fun getOptions(): SdkOptions {
        // Reads the options back from NetworkState rather than from a field in this object.
        return NetworkState.getOptions()
    }

    /**
     * 设置调试模式
     *
     * @param isDebugMode 是否为调试模式
     */
    @JvmStatic
    fun setDebugMode(isDebugMode: Boolean) {
        // Set through AppEnvironment, apart from the isDebugMode value passed in the options.
        AppEnvironment.setDebugMode(isDebugMode)
    }

    /**
     * 设置自定义渠道
     */
    @JvmStatic
    fun setChannel(channel: String) {
        // The channel is stored through ReportBuilder, while getChannel reads from
        // ChannelProvider.
        ReportBuilder.setCachedValue(channel)
    }

    /**
     * 获取当前渠道
     */
    @JvmStatic
    fun getChannel(): String {
        return ChannelProvider.channel()
    }

    /**
     * 渠道信息是否已准备就绪
     */
    @JvmStatic
    fun isReady(): Boolean {
        // Readiness comes from ChannelProvider, the same source getChannel reads.
        return ChannelProvider.isReady()
    }
}
