package com.xm.wifi.app

import android.app.Application
import com.calvevan.major.base.utils.CommonApp
import unnamed.CrashHandler
import unnamed.PageRouter

/** The Application named in the manifest. */
class WifiApp : Application() {

    override fun onCreate() {
        super.onCreate()
        CommonApp.getInstance().init(this)
        PageRouter.init(this)
        CrashHandler.getInstance().init(this)
    }
}
