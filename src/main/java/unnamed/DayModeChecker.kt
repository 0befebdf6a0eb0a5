package unnamed

import android.content.res.Configuration
import com.calvevan.major.base.utils.CommonApp

/** Whether the device shows the day (light) UI rather than night mode. */
object DayModeChecker {

    @JvmStatic
    fun isDayMode(): Boolean {
        val uiMode = CommonApp.getInstance().getContext().resources.configuration.uiMode
        return (uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
    }
}
