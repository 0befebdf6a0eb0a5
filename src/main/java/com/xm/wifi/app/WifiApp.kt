package com.xm.wifi.app

import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.zenrolor.IpChangeReceiver
import com.blankj.utilcode.util.Utils
import com.calvevan.major.base.utils.CommonApp
import com.calvevan.major.module.main.MainActivity
import unnamed.AppBootstrap2
import unnamed.AppEnvironment
import unnamed.AppStarter
import unnamed.CrashHandler
import unnamed.PageRouter
import unnamed.SdkBootstrap

/** The Application named in the manifest: starts the crash handler, ARouter, the app's SDK and its start-up service. */
open class WifiApp : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        CommonApp.getInstance().init(this)
        PageRouter.init(this)
        CrashHandler.getInstance().init(this)
        SdkBootstrap.initSdk(this, sdkConfig(), object : SdkBootstrap.InitCallback {})
        val service = AppBootstrap2()
        service.initApp(this)
        AppStarter.initialize(this, service, false, AppStarter.timeoutMillis)
        // The IP-change receiver takes its Context in its constructor: it is registered here, not in the manifest.
        registerReceiver(IpChangeReceiver(this), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /**
     * The SDK's settings: the product is this package, debug follows the build, the analytics servers are the
     * base-URL setting; the third-party SDKs' keys are empty (their stand-ins need none).
     */
    private fun sdkConfig() = SdkBootstrap.SdkConfig(
        productId = packageName,
        isDebugMode = AppEnvironment.isDebug(),
        defaultChannel = "",
        buglyAppId = "",
        umengAppKey = "",
        saServerUrl = AppEnvironment.getBaseUrl(),
        saServerUrlTest = AppEnvironment.getBaseUrl(),
        xmAppId = "",
        xmAppKey = "",
        appIconId = applicationInfo.icon,
        wxAppId = "",
        wxAppSecret = "",
        oppoAppKey = "",
        oppoAppSecret = "",
        meizuAppId = "",
        meizuAppKey = "",
        debug = AppEnvironment.isDebug(),
        hwAppId = "",
        originalLaunchCls = LaunchActivity::class.java,
        newLaunchCls = MainActivity::class.java
    )
}
