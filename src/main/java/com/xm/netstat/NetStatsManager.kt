package com.xm.netstat

import android.app.AppOpsManager
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.TrafficStats
import android.os.Process
import android.provider.Settings
import com.calvevan.major.base.utils.CommonApp
import com.xm.netstat.bean.AppTrafficInfo

/** The device's traffic as Android counts it: usage-access permission, current rates and traffic over a period. */
object NetStatsManager {

    /** Rates in bytes per second over the last second. */
    class NetSpeed(private val download: Long, private val upload: Long) {
        fun download(): Long = download
        fun upload(): Long = upload
    }

    @Suppress("DEPRECATION")
    fun hasUsagePermission(context: Context): Boolean {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) ==
            AppOpsManager.MODE_ALLOWED
    }

    /** Opens the system's usage-access settings. */
    fun requestUsagePermission() {
        val app = CommonApp.getInstance().getApplication()
        app.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Samples the device's received and sent bytes one second apart (blocks for that second). */
    fun getCurrentNetSpeed(): NetSpeed {
        val rx = TrafficStats.getTotalRxBytes()
        val tx = TrafficStats.getTotalTxBytes()
        Thread.sleep(1000)
        return NetSpeed(maxOf(0L, TrafficStats.getTotalRxBytes() - rx), maxOf(0L, TrafficStats.getTotalTxBytes() - tx))
    }

    /** Bytes over mobile data between the two times (ms); 0 when the statistics can't be read. */
    fun getMobileTraffic(context: Context, start: Long, end: Long): Long = try {
        val bucket = statsManager(context).querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, null, start, end)
        bucket.rxBytes + bucket.txBytes
    } catch (e: Exception) {
        0L
    }

    /** Each app's bytes over Wi-Fi and mobile data between the two times (ms), most first. */
    fun getAppTrafficList(context: Context, start: Long, end: Long): List<AppTrafficInfo> {
        val byUid = HashMap<Int, LongArray>()
        for (type in intArrayOf(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE)) {
            try {
                val stats = statsManager(context).querySummary(type, null, start, end)
                val bucket = NetworkStats.Bucket()
                while (stats.getNextBucket(bucket)) {
                    val sums = byUid.getOrPut(bucket.uid) { LongArray(2) }
                    sums[0] += bucket.rxBytes
                    sums[1] += bucket.txBytes
                }
                stats.close()
            } catch (e: Exception) {
                // no statistics for this network type
            }
        }
        return byUid.map { (uid, sums) ->
            AppTrafficInfo(uid, context.packageManager.getPackagesForUid(uid)?.firstOrNull(), sums[0], sums[1])
        }.sortedByDescending { it.rxBytes + it.txBytes }
    }

    private fun statsManager(context: Context) =
        context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
}
