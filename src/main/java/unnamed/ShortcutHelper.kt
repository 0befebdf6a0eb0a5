package unnamed

import android.app.Application
import androidx.core.content.pm.ShortcutManagerCompat
import com.blankj.utilcode.util.Utils

/** The home-screen shortcut page's checks and events. */
object ShortcutHelper {

    /** Whether the launcher lets the app pin shortcuts. */
    @JvmStatic
    fun canCreateShortcuts(): Boolean = ShortcutManagerCompat.isRequestPinShortcutSupported(Utils.getApp())

    /** The ad position the shortcut page shows beside the shortcut. */
    @JvmStatic
    fun getShortcutName(): String = StringDecoder.decode("")

    /** Republishes the pinned shortcuts, so their labels and intents are this version's. */
    @JvmStatic
    fun refreshShortcuts(application: Application) {
        val pinned = ShortcutManagerCompat.getShortcuts(application, ShortcutManagerCompat.FLAG_MATCH_PINNED)
        if (pinned.isNotEmpty()) ShortcutManagerCompat.updateShortcuts(application, pinned)
    }

    @JvmStatic
    fun trackShortcut(category: String, action: String) {
        EventTracker.track(category, StringDecoder.decode(""), action)
    }
}
