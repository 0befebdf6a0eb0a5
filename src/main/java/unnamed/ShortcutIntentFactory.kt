package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.calvevan.major.business.shortcut.ShortcutParcel

/** PendingIntents of the home-screen widgets and shortcuts: they open the app with the tap's ShortcutParcel. */
object ShortcutIntentFactory {
    const val EXTRA_SHORTCUT = "shortcutParcel"

    @JvmStatic
    fun createPendingIntent(context: Context, parcel: ShortcutParcel): PendingIntent {
        val intent = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
            .setPackage(context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(EXTRA_SHORTCUT, parcel)
        return PendingIntent.getActivity(
            context,
            parcel.type.ordinal,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
