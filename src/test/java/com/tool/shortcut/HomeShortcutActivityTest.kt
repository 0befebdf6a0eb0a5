package com.tool.shortcut

import com.blankj.utilcode.util.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A home-screen shortcut opens its landing page: the page binds the app's name and icon, then stops at the
 * progress bar's colour, a hidden string that is empty here (Color.parseColor("") throws).
 */
@RunWith(RobolectricTestRunner::class)
class HomeShortcutActivityTest {

    @Test
    fun bindsAppInfoThenStopsAtHiddenColour() {
        val controller = Robolectric.buildActivity(HomeShortcutActivity::class.java)

        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.setup() }
        assertEquals(AppUtils.getAppName(), controller.get().binding.appName.text.toString())
    }
}
