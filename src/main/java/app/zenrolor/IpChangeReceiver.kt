/*
 * Listens for connectivity broadcasts and, when an available network appears and at least 30
 * seconds have passed since the last check, asks for the device IP asynchronously. The result goes
 * to the companion's onIpAddressResult. That method compares it with the IP cached in a key-value
 * store. On a first value or a change, it stores the new IP and fires an ad request with the
 * trigger-strategy flag set. lastCheckTime is the only state kept between broadcasts, and it
 * starts at construction time, so the first 30 seconds are throttled too.
 */
package app.zenrolor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.AdRequester
import unnamed.KeyValueStore
import unnamed.LazyFactory

class IpChangeReceiver(private val context: Context) : BroadcastReceiver() {

    private var connectivityManager = context.applicationContext.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager

    /**
     * The requester is built lazily, only when the first IP change is detected.
     */
    private val viewModelLazy = LazyFactory.create { AdRequester(context) }

    private var lastCheckTime: Long = System.currentTimeMillis()
    private val minIntervalMillis = 30000 // 30 seconds

    override fun onReceive(context: Context?, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent.action == null || intent.action != ConnectivityManager.CONNECTIVITY_ACTION) {
            return
        }
        var net: NetworkInfo? = null
        try {
            // Lookup errors are printed and then treated the same as having no network.
            net = connectivityManager.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (net == null || !net.isAvailable) {
            return
        }
        // 获取当前时间
        val currentTime = System.currentTimeMillis()
        // 检查是否在最小间隔时间内
        if (currentTime - lastCheckTime < minIntervalMillis) {
            // lastCheckTime moves only when a lookup starts, so dropped broadcasts don't shift the
            // window; with checks at 0 s, 20 s and 31 s, the 20 s one returns here and the 31 s
            // one runs.
            return
        }
        // 更新 IP 拿到新的外部IP
        NetworkUtils.getIPAddressAsync(
            true,
        ) { ipAddress ->
            onIpAddressResult(context, this, ipAddress)
        }
        // 更新最后检查时间
        lastCheckTime = currentTime
    }

    companion object {
        fun onIpAddressResult(context: Context?, receiver: IpChangeReceiver, ipAddress: String?) {
            // 读取缓存的外部Ip 如果更新则触发策略
            val ref = KeyValueStore(context, "SceneAdExt_SP")
            val mOldIp = ref.getString("ext_ip_address")
            // Fires when nothing is cached, even if the new address is empty, or when a non-empty
            // address differs from the cached one; an empty result while an IP is cached is
            // ignored.
            if (TextUtils.isEmpty(mOldIp) || (!TextUtils.isEmpty(ipAddress) && mOldIp != ipAddress)) {
                // 告知服务器IP发生变化
                ref.putString("ext_ip_address", ipAddress)
                receiver.viewModelLazy.value.requestAd(needJumpLink = false, null, triggerStrategy = true, null, false, false, null, null)
            }
        }
    }
}
