/*
 * Home-screen widget provider whose every instance shows the same layout and opens a shortcut
 * pending intent of type WIDGET_RISK when its root view is tapped. Enabling the first instance
 * sets a stored flag and sends a statistics event, and disabling the last instance sends another
 * event. Broadcast dispatch is wrapped so that a NullPointerException from the base class is
 * printed instead of ending the receiver.
 */
package com.zensaza.toolwidgets.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.calvevan.major.business.shortcut.ShortcutParcel
import com.calvevan.major.business.shortcut.ShortcutType
import com.zensaza.toolwidgets.R
import unnamed.PreferenceStore2
import unnamed.ShortcutIntentFactory
import unnamed.StatisticsTracker
import unnamed.StringDecoder

/**
 * 风险判断组件
 */
class GreenPackageWidget : AppWidgetProvider() {

    /**
     * 统计
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        PreferenceStore2.putBoolean(StringDecoder.decode(""), true)
        StatisticsTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), "")
    }

    /**
     * 统计
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        StatisticsTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), "")
    }

    /**
     * 忽略父类分发时抛出的空指针异常
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // The base class routes each broadcast to onUpdate, onEnabled, onDisabled and the
            // other callbacks, so a caught exception skips that callback for this broadcast only.
            super.onReceive(context, intent)
        } catch (nullPointerException: NullPointerException) {
            nullPointerException.printStackTrace()
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // A null id array means there is nothing to update.
        if (appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                // Each widget id gets a fresh RemoteViews, so every instance receives the same
                // layout and click target.
                val views = RemoteViews(context.packageName, R.layout.layout_widget_green_package)
                views.setOnClickPendingIntent(
                    R.id.root,
                    ShortcutIntentFactory.createPendingIntent(
                        context, ShortcutParcel(
                            type = ShortcutType.WIDGET_RISK,
                            link = StringDecoder.decode(""),
                            anim = StringDecoder.decode(""),
                            ""
                        )
                    )
                )
                // With a null manager the views are built but never pushed to the widget.
                appWidgetManager?.updateAppWidget(appWidgetId, views)
            }
        }
    }

}
