package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The home-screen widget module, reached through ARouter. */
interface IWidgetModuleService : IProvider {
    fun refreshAllWidgets(context: Context)

    fun pinWidgets(context: Context, supportKeyGuard: Boolean, supportMultiInstance: Boolean, onResult: Callback2<Unit>)

    fun pinWidgetsIfForeground(context: Context, supportKeyGuard: Boolean, supportMultiInstance: Boolean, onResult: Callback2<Unit>)

    fun updateTrafficWidget(context: Context)

    fun setWidgetEnabled(enabled: Boolean)

    fun startWidgetService()

    fun updateServiceState(enabled: Boolean, env: String)

    fun showWidgetGuide(context: Context, isCompletedGuide: Boolean)
}
