package unnamed

import android.app.Application
import com.blankj.utilcode.util.NetworkUtils

/**
 * The started SDK's state: the Application and the options it was started with, and the device's
 * current network type.
 */
object NetworkState {

    private var application: Application? = null
    private var options: SdkOptions? = null

    @JvmStatic
    fun start(application: Application, options: SdkOptions) {
        this.application = application
        this.options = options
    }

    /** Whether [start] has run. */
    @JvmStatic
    fun isStarted(): Boolean = options != null

    @JvmStatic
    fun getOptions(): SdkOptions = options ?: throw IllegalStateException("NetworkState.start was not called")

    @JvmStatic
    fun instance(): NetworkState = this

    /** The current network type (WIFI, 4G, ...), as utilcode names it. */
    fun netType(): String = NetworkUtils.getNetworkType().name

    /** The current network type, as [netType]. */
    @JvmStatic
    fun getType(): String = netType()

    /** The current network, or null with none connected. */
    @JvmStatic
    fun getActiveNetwork(): Network? = if (NetworkUtils.isConnected()) getInfo() else null

    @JvmStatic
    fun getInfo(): Network = Network(netType(), NetworkUtils.getNetworkOperatorName() ?: "")

    /** A network: its type and, as detail, the operator's name. */
    class Network(val type: String, val detail: String) {
        fun isOffline(): Boolean = type == NetworkUtils.NetworkType.NETWORK_NO.name
    }
}
