package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import com.zensaza.toolwidgets.widgets.GreenPackageWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The widget module reached as the app reaches it, through its ARouter path, asks the launcher to pin a widget. */
@RunWith(RobolectricTestRunner::class)
class WidgetModuleServiceTest {

    private val context = RuntimeEnvironment.getApplication()
    private val service = PageRouter.navigate("/widget/IModuleWidgetService") as IWidgetModuleService

    private fun placed() =
        AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, GreenPackageWidget::class.java)).size

    @After
    fun tearDown() = AdSwitch.setEnabled(false)

    @Test
    fun pinAsksTheLauncherForAWidget() {
        AdSwitch.setEnabled(true)
        shadowOf(AppWidgetManager.getInstance(context)).setRequestPinAppWidgetSupported(true)
        service.pinWidgets(context, false, false) {}
        assertEquals(1, placed())
    }

    @Test
    fun switchedOffPinsNothingAndGoesOn() {
        shadowOf(AppWidgetManager.getInstance(context)).setRequestPinAppWidgetSupported(true)
        var done = false
        service.pinWidgets(context, false, false) { done = true }
        assertTrue(done)
        assertEquals(0, placed())
    }
}
