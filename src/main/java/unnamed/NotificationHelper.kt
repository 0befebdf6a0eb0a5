/*
 * Notification helpers: one runs a callback when an active notification carries a given extra, one
 * picks a usable channel id, and one reports a dismissal. notifyDelayed gets the manager and,
 * after 500 ms through TaskScheduler, calls invokeIfNotificationPresent.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.RomUtils

object NotificationHelper {
    @JvmStatic
    fun invokeIfNotificationPresent(notificationManager: NotificationManager?, extraName: String, extraValue: String, callback: Callback2<*>) {
        // activeNotifications needs API 23, so older devices skip the check and run the callback
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val query = notificationManager?.activeNotifications
                // If the manager or its list is null, the callback never runs.
                if (query != null) {
                    for (notification in query) {
                        if (notification.notification.extras.getString(extraName, "") == extraValue) {
                            callback.invoke()
                            // Stops at the first match, so the callback runs at most once per
                            // call.
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()

                // If the lookup fails, the callback still runs, as it does on old API levels.
                callback.invoke()
            }
        } else {
            callback.invoke()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun resolveChannelId(notificationManager: NotificationManagerCompat, channelId: String): String {
        // When RomUtils.isVivo() is true, a channel that is missing or set to IMPORTANCE_NONE is
        // replaced by the first channel above NONE; if there is none, the requested id is
        // returned.
        return if (!RomUtils.isVivo()) channelId else notificationManager.getNotificationChannel(channelId)?.takeIf { it.importance > NotificationManager.IMPORTANCE_NONE }?.let { channelId }
                ?: notificationManager.notificationChannels.firstOrNull { it.importance > NotificationManager.IMPORTANCE_NONE }?.id ?: channelId
    }

    fun dismiss(extraValue: String) {
        StatisticsTracker.report(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), extraValue)
    }

    // After 500 ms, invokes the callback if an active notification has extraName set to extraValue.
    fun notifyDelayed(context: Context, extraValue: String, extraName: String, callback: Callback2<Unit>) {
        val notificationManager = context.getSystemService(StringDecoder.decode("")) as NotificationManager?
        TaskScheduler.postDelayed({ invokeIfNotificationPresent(notificationManager, extraName, extraValue, callback) }, 500L)
    }
}
