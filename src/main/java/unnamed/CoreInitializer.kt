package unnamed

import android.content.Context

/** The SDK core's light start: keeps the application context the core works with. */
object CoreInitializer {

    @Volatile
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }
}
