package com.xm.wifi.speedtest.speedinit

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The speed-test panel, bound to its page, shows the idle state with the hint when a run ends. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestInitViewTest {

    @Test
    fun endOfRunShowsIdleHint() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = SpeedTestInitView(activity)
        activity.setContentView(view)
        view.bindLifecycle(activity)

        view.viewModel.finishListener.onFinish()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, view.binding.hintText.visibility)
        assertEquals(View.GONE, view.binding.speedButton.visibility)
        assertEquals(View.GONE, view.binding.progressView.visibility)
    }
}
