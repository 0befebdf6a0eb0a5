package com.xm.wifi.safedetect

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The safety-check page runs its checks one by one, then shows the result page. */
@RunWith(RobolectricTestRunner::class)
class SafeDetectFragmentTest {

    @Test
    fun runsChecksThenShowsResult() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SafeDetectFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(View.GONE, fragment.binding.resultView.visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertTrue(fragment.adapter.items.all { it.checked })
        assertEquals(View.GONE, fragment.binding.initialView.visibility)
        assertEquals(View.VISIBLE, fragment.binding.resultView.visibility)
    }
}
