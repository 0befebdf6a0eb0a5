package unnamed

import android.app.Activity
import com.blankj.utilcode.util.BarUtils

/**
 * Status bar look of a page. Every name below is the same operation: `lightMode` true gives dark
 * status bar icons (for a light page), false gives light icons (for a dark page).
 */
object StatusBarHelper {

    @JvmStatic
    fun setLightMode(activity: Activity, lightMode: Boolean) {
        BarUtils.setStatusBarLightMode(activity, lightMode)
    }

    @JvmStatic fun setLightStatusBar(activity: Activity, lightMode: Boolean) = setLightMode(activity, lightMode)
    @JvmStatic fun setDarkStatusBar(activity: Activity, lightMode: Boolean) = setLightMode(activity, lightMode)
    @JvmStatic fun setStatusBarDark(activity: Activity, lightMode: Boolean) = setLightMode(activity, lightMode)
    @JvmStatic fun setStatusBarColorInt(activity: Activity, lightMode: Boolean) = setLightMode(activity, lightMode)
}
