package unnamed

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

    @JvmStatic
    fun trackShortcut(category: String, action: String) {
        EventTracker.track(category, StringDecoder.decode(""), action)
    }
}
