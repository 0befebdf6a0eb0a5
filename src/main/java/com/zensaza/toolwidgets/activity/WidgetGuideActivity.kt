package com.zensaza.toolwidgets.activity

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Build
import android.os.Bundle
import com.zensaza.toolwidgets.R
import com.zensaza.toolwidgets.widgets.GreenPackageWidget

/** Tells how to add the app's widget and, where the launcher can, asks it to place the widget. */
class WidgetGuideActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_widget_guide)
        findViewById<android.view.View>(R.id.widget_guide_add)?.setOnClickListener {
            val manager = AppWidgetManager.getInstance(this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null && manager.isRequestPinAppWidgetSupported) {
                manager.requestPinAppWidget(ComponentName(this, GreenPackageWidget::class.java), null, null)
            }
            finish()
        }
        findViewById<android.view.View>(R.id.widget_guide_close)?.setOnClickListener { finish() }
    }
}
