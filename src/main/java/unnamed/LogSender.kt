package unnamed

import android.util.Log

/**
 * Sends a crash alert text to whoever watches the app's logs: [atList] names the people to alert, [atAll]
 * alerts everyone. There is no alert channel on this machine, so the alert goes to the device log.
 */
object LogSender {
    @JvmStatic
    fun send(text: String?, atList: Array<String>, atAll: Boolean) {
        Log.e("CrashAlert", "to=" + (if (atAll) "all" else atList.joinToString(",")) + " " + text.orEmpty())
    }
}
