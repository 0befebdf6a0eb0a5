package com.zensaza.toolwidgets.util

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/** Shows or hides a widget provider in the launcher's widget list by turning its component on or off. */
object ReHiUtils {
    @JvmStatic
    fun reflectHi(context: Context, component: ComponentName, show: Boolean) {
        val state = if (show) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        if (context.packageManager.getComponentEnabledSetting(component) != state) {
            context.packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP)
        }
    }
}
