package unnamed

import android.content.pm.ApplicationInfo
import com.calvevan.major.base.utils.CommonApp

/**
 * The app's environment settings: debug mode (the build's debuggable flag until set), the
 * server base URL (a setting; by default this machine) and the channel an APK carries (a setting).
 */
object AppEnvironment {

    /** System property holding a run's server base URL (tests and the start command point it at LocalBackend). */
    const val BASE_URL_PROPERTY = "app.baseUrl"

    private const val KEY_BASE_URL = "app_environment_base_url"
    private const val DEFAULT_BASE_URL = "http://localhost:8080/"

    private var debugMode: Boolean? = null

    @JvmStatic
    fun setDebugMode(debug: Boolean) {
        debugMode = debug
    }

    @JvmStatic
    fun isDebug(): Boolean = debugMode ?: isDebugBuild()

    @JvmStatic
    fun isEnabled(): Boolean = isDebug()

    @JvmStatic
    fun isDebugBuild(): Boolean =
        (CommonApp.getInstance().getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** The base URL: the stored setting, else the run's system property, else this machine. */
    @JvmStatic
    fun getBaseUrl(): String = PreferenceStore2.getString(KEY_BASE_URL, null)
        ?: System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotEmpty() }
        ?: DEFAULT_BASE_URL

    @JvmStatic
    fun setBaseUrl(url: String) = PreferenceStore2.putString(KEY_BASE_URL, url)

    /** System property holding a run's channel, the one a phone's APK carries (written in by its packaging). */
    const val CHANNEL_PROPERTY = "app.channel"

    private const val DEFAULT_CHANNEL = "local"

    /** The channel this install's APK carries: the run's system property (empty: an APK without one), else "local". */
    @JvmStatic
    fun getChannel(): String = System.getProperty(CHANNEL_PROPERTY, DEFAULT_CHANNEL)

    /** The app's key with the SDK: the product key it was started with ("" before it starts). */
    @JvmStatic
    fun getAppKey(): String = if (NetworkState.isStarted()) NetworkState.getOptions().productKey ?: "" else ""

    private const val KEY_CONSENT = "app_environment_consent"

    /** Whether the user agreed to the privacy terms (the splash's privacy dialog records it). */
    @JvmStatic
    fun isConsentGiven(): Boolean = PreferenceStore2.getBoolean(KEY_CONSENT, false)

    @JvmStatic
    fun setConsentGiven(given: Boolean) = PreferenceStore2.putBoolean(KEY_CONSENT, given)
}
