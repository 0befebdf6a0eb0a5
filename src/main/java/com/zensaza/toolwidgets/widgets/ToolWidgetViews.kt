package com.zensaza.toolwidgets.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.annotation.StringRes
import com.zensaza.toolwidgets.R

/** The tool widgets' face: their title, and a tap that opens the app. */
internal object ToolWidgetViews {

    fun build(context: Context, @StringRes title: Int): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_widget_tool)
        views.setTextViewText(R.id.widget_title, context.getString(title))
        val intent = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
            .setPackage(context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        views.setOnClickPendingIntent(
            R.id.root,
            PendingIntent.getActivity(context, title, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
        return views
    }

    fun update(context: Context, manager: AppWidgetManager?, ids: IntArray?, @StringRes title: Int) {
        if (manager == null || ids == null) return
        for (id in ids) {
            manager.updateAppWidget(id, build(context, title))
        }
    }
}
