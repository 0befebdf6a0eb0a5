package com.xm.wifi.app

import android.app.Application

/** The Application named in the manifest. */
class WifiApp : Application() {

    override fun onCreate() {
        super.onCreate()
    }
}
