package unnamed

/** The options the app's SDK is started with (built by SdkBootstrap.buildOptions, kept by NetworkState); callback is the SdkBootstrap.InitCallback. */
class SdkOptions private constructor(builder: Builder) {

    val productId: String? = builder.productId
    val isDebugMode: Boolean = builder.isDebugMode
    val defaultChannel: String? = builder.defaultChannel
    val buglyAppId: String? = builder.buglyAppId
    val umengAppKey: String? = builder.umengAppKey
    val productKey: String? = builder.productKey
    val appId: String? = builder.appId
    val saServerUrl: String? = builder.saServerUrl
    val saServerUrlTest: String? = builder.saServerUrlTest
    val xmAppId: String? = builder.xmAppId
    val xmAppKey: String? = builder.xmAppKey
    val appIconId: Int = builder.appIconId
    val wxAppId: String? = builder.wxAppId
    val wxAppSecret: String? = builder.wxAppSecret
    val oppoAppKey: String? = builder.oppoAppKey
    val oppoAppSecret: String? = builder.oppoAppSecret
    val meizuAppId: String? = builder.meizuAppId
    val meizuAppKey: String? = builder.meizuAppKey
    val debugLog: Boolean = builder.debugLog
    val autoTrack: Boolean = builder.autoTrack
    val releaseMode: Int = builder.releaseMode
    val hwAppId: String? = builder.hwAppId
    val channelPrefix: String? = builder.channelPrefix
    val sdkTag: String? = builder.sdkTag
    val originalLaunchCls: Class<*>? = builder.originalLaunchCls
    val newLaunchCls: Class<*>? = builder.newLaunchCls
    val mainProcess: Boolean = builder.mainProcess
    val versionCode: Int = builder.versionCode
    val appName: String? = builder.appName
    val asyncInit: Boolean = builder.asyncInit
    val callback: TrackingMarker? = builder.callback

    /** The unit rewards are booked under: the product. */
    fun getRewardUnit(): String? = productId

    class Builder {
        internal var productId: String? = null
        internal var isDebugMode = false
        internal var defaultChannel: String? = null
        internal var buglyAppId: String? = null
        internal var umengAppKey: String? = null
        internal var productKey: String? = null
        internal var appId: String? = null
        internal var saServerUrl: String? = null
        internal var saServerUrlTest: String? = null
        internal var xmAppId: String? = null
        internal var xmAppKey: String? = null
        internal var appIconId = 0
        internal var wxAppId: String? = null
        internal var wxAppSecret: String? = null
        internal var oppoAppKey: String? = null
        internal var oppoAppSecret: String? = null
        internal var meizuAppId: String? = null
        internal var meizuAppKey: String? = null
        internal var debugLog = false
        internal var autoTrack = false
        internal var releaseMode = 0
        internal var hwAppId: String? = null
        internal var channelPrefix: String? = null
        internal var sdkTag: String? = null
        internal var originalLaunchCls: Class<*>? = null
        internal var newLaunchCls: Class<*>? = null
        internal var mainProcess = false
        internal var versionCode = 0
        internal var appName: String? = null
        internal var asyncInit = false
        internal var callback: TrackingMarker? = null

        fun productId(v: String?) = apply { productId = v }
        fun isDebugMode(v: Boolean) = apply { isDebugMode = v }
        fun defaultChannel(v: String?) = apply { defaultChannel = v }
        fun buglyAppId(v: String?) = apply { buglyAppId = v }
        fun umengAppKey(v: String?) = apply { umengAppKey = v }
        fun productKey(v: String?) = apply { productKey = v }
        fun appId(v: String?) = apply { appId = v }
        fun saServerUrl(v: String?) = apply { saServerUrl = v }
        fun saServerUrlTest(v: String?) = apply { saServerUrlTest = v }
        fun xmAppId(v: String?) = apply { xmAppId = v }
        fun xmAppKey(v: String?) = apply { xmAppKey = v }
        fun appIconId(v: Int) = apply { appIconId = v }
        fun wxAppId(v: String?) = apply { wxAppId = v }
        fun wxAppSecret(v: String?) = apply { wxAppSecret = v }
        fun oppoAppKey(v: String?) = apply { oppoAppKey = v }
        fun oppoAppSecret(v: String?) = apply { oppoAppSecret = v }
        fun meizuAppId(v: String?) = apply { meizuAppId = v }
        fun meizuAppKey(v: String?) = apply { meizuAppKey = v }
        fun debugLog(v: Boolean) = apply { debugLog = v }
        fun autoTrack(v: Boolean) = apply { autoTrack = v }
        fun releaseMode(v: Int) = apply { releaseMode = v }
        fun hwAppId(v: String?) = apply { hwAppId = v }
        fun channelPrefix(v: String?) = apply { channelPrefix = v }
        fun sdkTag(v: String?) = apply { sdkTag = v }
        fun originalLaunchCls(v: Class<*>?) = apply { originalLaunchCls = v }
        fun newLaunchCls(v: Class<*>?) = apply { newLaunchCls = v }
        fun mainProcess(v: Boolean) = apply { mainProcess = v }
        fun versionCode(v: Int) = apply { versionCode = v }
        fun appName(v: String?) = apply { appName = v }
        fun asyncInit(v: Boolean) = apply { asyncInit = v }
        fun callback(v: TrackingMarker?) = apply { callback = v }

        fun build(): SdkOptions = SdkOptions(this)
    }
}
