package com.xm.module_fake.appdelay

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import unnamed.AppEnvironment
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL

/** The app-delay page's model: the network delay that the apps installed under one uid see to the server. */
class AppDelayViewModel(application: Application) : AndroidViewModel(application) {

    /** One app and its delay in milliseconds (-1 when the server can't be reached). */
    class AppDelay(val packageName: String, val appName: String, val delay: Long)

    fun getAppDelayList(uid: Int): List<AppDelay> {
        val app = getApplication<Application>()
        val pm = app.packageManager
        val delay = measureDelay()
        return pm.getPackagesForUid(uid).orEmpty().map { pkg ->
            val name = try {
                pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString()
            } catch (e: Exception) {
                pkg
            }
            AppDelay(pkg, name, delay)
        }
    }

    /** Time to open a connection to the server (the base-URL setting). */
    private fun measureDelay(): Long = try {
        val url = URL(AppEnvironment.getBaseUrl())
        val port = if (url.port != -1) url.port else url.defaultPort
        val begin = System.nanoTime()
        Socket().use { it.connect(InetSocketAddress(url.host, port), 3000) }
        (System.nanoTime() - begin) / 1_000_000
    } catch (e: Exception) {
        -1L
    }
}
