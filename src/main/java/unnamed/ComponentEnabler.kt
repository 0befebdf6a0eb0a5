package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/** Turns on one of the app's own components (a widget provider, say) that the manifest or a switch left off. */
object ComponentEnabler {
    @JvmStatic
    fun enable(context: Context, className: String) {
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, className),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }
}
