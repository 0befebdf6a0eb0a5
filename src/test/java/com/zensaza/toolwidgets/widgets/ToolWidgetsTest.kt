package com.zensaza.toolwidgets.widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.widget.FrameLayout
import android.widget.TextView
import com.zensaza.toolwidgets.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Placing a home-screen widget draws its face: the risk-check widget's tap area and a tool widget's title. */
@RunWith(RobolectricTestRunner::class)
class ToolWidgetsTest {

    @Test
    fun placedWidgetsDrawTheirViews() {
        val context = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(context))

        val greenId = widgets.createWidget(GreenPackageWidget::class.java, R.layout.layout_widget_green_package)
        val green = widgets.getViewFor(greenId) as FrameLayout
        assertNotNull(green.findViewById(R.id.root))

        val linkId = widgets.createWidget(WifiLinkWidget::class.java, R.layout.layout_widget_tool)
        val link = widgets.getViewFor(linkId)
        assertEquals(context.getString(R.string.widget_wifi_link), link.findViewById<TextView>(R.id.widget_title)!!.text.toString())
        assertEquals(1, AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, WifiLinkWidget::class.java)).size)
    }
}
