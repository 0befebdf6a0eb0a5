package com.zensaza.toolwidgets.services

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.zensaza.toolwidgets.widgets.GreenInfoWidget
import com.zensaza.toolwidgets.widgets.GreenPackageWidget
import com.zensaza.toolwidgets.widgets.PacketWidget
import com.zensaza.toolwidgets.widgets.RiskWidget
import com.zensaza.toolwidgets.widgets.TrafficRedPacketWidget
import com.zensaza.toolwidgets.widgets.WiFiConnectWidget
import com.zensaza.toolwidgets.widgets.WifiLinkWidget
import com.zensaza.toolwidgets.widgets.WifiWidget
import unnamed.PreferenceStore2

/** Keeps the home-screen widgets drawn: when on, start() has every placed widget redraw itself. */
class WidgetService private constructor() {

    fun setServiceEnabled(enabled: Boolean) {
        PreferenceStore2.putBoolean(KEY_ENABLED, enabled)
    }

    fun start() {
        if (!PreferenceStore2.getBoolean(KEY_ENABLED, true)) return
        val context = Utils.getApp()
        val manager = AppWidgetManager.getInstance(context) ?: return
        for (provider in PROVIDERS) {
            val ids = manager.getAppWidgetIds(ComponentName(context, provider))
            if (ids.isEmpty()) continue
            context.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setClass(context, provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            )
        }
    }

    companion object {
        private const val KEY_ENABLED = "widget_service_enabled"
        private val PROVIDERS = listOf(
            GreenPackageWidget::class.java, GreenInfoWidget::class.java, PacketWidget::class.java, RiskWidget::class.java,
            TrafficRedPacketWidget::class.java, WiFiConnectWidget::class.java, WifiLinkWidget::class.java, WifiWidget::class.java
        )

        @JvmStatic
        val instance: WidgetService by lazy { WidgetService() }
    }
}
