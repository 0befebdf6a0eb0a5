package unnamed

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread after a delay. */
object ThreadUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun postDelayed(action: () -> Unit, delayMillis: Long) {
        mainHandler.postDelayed(action, delayMillis)
    }
}
