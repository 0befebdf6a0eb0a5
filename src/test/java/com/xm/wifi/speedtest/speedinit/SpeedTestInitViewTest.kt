package com.xm.wifi.speedtest.speedinit

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import localbackend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SpeedTest

/** The speed-test panel, bound to its page: a run against the server, and the idle state when a run ends. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestInitViewTest {

    private fun boundView(): SpeedTestInitView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = SpeedTestInitView(activity)
        activity.setContentView(view)
        view.bindLifecycle(activity)
        return view
    }

    @Test
    fun endOfRunShowsIdleHint() {
        val view = boundView()

        view.viewModel.finishListener.onFinish()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, view.binding.hintText.visibility)
        assertEquals(View.GONE, view.binding.speedButton.visibility)
        assertEquals(View.GONE, view.binding.progressView.visibility)
    }

    @Test
    fun aRunShowsTheDownloadAndTheUploadMeasuredAgainstTheServer() {
        LocalBackend.use()
        val view = boundView()
        val shown = mutableListOf<String>()
        view.viewModel.downloadSpeed.observeForever { shown += "down $it" }
        view.viewModel.uploadSpeed.observeForever { shown += "up $it" }

        view.viewModel.beginSpeedTest()
        for (i in 0 until 2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view.viewModel.finishedSignal.value == true) break
            Thread.sleep(10)
        }

        assertEquals(true, view.viewModel.finishedSignal.value)
        // the page's last figures before the end: the download's rate and the upload's, both measured
        val down = shown.last { it.startsWith("down") }.substringAfter(' ').toDouble()
        val up = shown.last { it.startsWith("up") }.substringAfter(' ').toDouble()
        assertTrue(shown.toString(), down > 0 && up > 0)
        val log = LocalBackend.log().toString()
        assertTrue(log, log.contains("GET /speed?bytes=") && log.contains("POST /speed?bytes="))
    }

    @Test
    fun aTestStartedAgainWhileItRunsFinishesOnlyTheNewRun() {
        LocalBackend.use()
        var finished = 0
        lateinit var test: SpeedTest
        test = SpeedTest.SpeedTestBuilder().setInterval(10).setCallback(object : SpeedTest.SpeedTestCallback() {
            var restarted = false
            override fun onStart() {}
            override fun onDownloadProgress(download: Long, upload: Long) {
                if (!restarted) {
                    restarted = true
                    test.start()
                }
            }
            override fun onFinished(download: Long, upload: Long) {
                finished++
            }
        }).build()

        test.start()
        for (i in 0 until 2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (Thread.getAllStackTraces().keys.none { it.name == "speed-test" }) break
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, finished)
    }
}
