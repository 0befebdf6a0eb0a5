package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

/** The Wi-Fi connection as the web pages ask for it. */
object NetworkUtils {

    @Suppress("DEPRECATION")
    fun isWifiConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo ?: return false
        return info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }

    /** The connected network's name without the quotes Android puts around it. */
    fun getSSId(context: Context): String {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifi.connectionInfo.ssid.removeSurrounding("\"")
    }
}
