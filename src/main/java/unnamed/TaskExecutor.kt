package unnamed

import com.blankj.utilcode.util.ActivityUtils

/** Whether the app may load its own full-screen ad on a page opened from outside (a shortcut). */
object TaskExecutor {

    /** The app's other pages are open under this one: they show their own ads. */
    @JvmStatic
    fun isRunning(): Boolean = ActivityUtils.getActivityList().size > 1

    /** The ad switch is on. */
    @JvmStatic
    fun isReady(): Boolean = AdSwitch.isEnabled()
}
