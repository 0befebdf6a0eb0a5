package com.zensaza.toolwidgets.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import com.zensaza.toolwidgets.R

/** A home-screen tool widget that opens the app. */
class GreenInfoWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        ToolWidgetViews.update(context, appWidgetManager, appWidgetIds, R.string.widget_green_info)
    }
}
