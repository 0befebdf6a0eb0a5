package com.xm.module_fake.clock.database

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dalvebex.activity.LinkClockSettingActivity
import com.dalvebex.dialog.LinkFlowEditDialog
import com.dalvebex.fragment.LinkFlowClockFragment
import com.dalvebex.service.FlowClockWindowService
import com.talladex.expos.R
import java.time.Duration
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ComponentController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import unnamed.ClockDatabaseHolder
import unnamed.PageRouter

/**
 * The clock tab: clocks added through its dialog are stored with their dates and show their day counts on the
 * list, the settings page and the floating clock; renaming one from its settings page keeps its date.
 */
@RunWith(RobolectricTestRunner::class)
class ClockStorageTest {

    private val main = shadowOf(Looper.getMainLooper())
    private val screens = mutableListOf<ComponentController<*, *>>()

    /**
     * The screens and the floating clock leave the app's shared event channels, as they do when closed; the app's
     * clock database goes with the case's app, so the next case starts with no clocks.
     */
    @After
    fun closeScreens() {
        screens.reversed().forEach { it.destroy() }
        ClockDatabaseHolder.database?.close()
        ClockDatabaseHolder.database = null
    }

    @Test
    fun clocksShowTheirDaysEverywhereAndKeepTheirDateWhenRenamed() {
        val today = LocalDate.now()
        val gone = ChronoUnit.DAYS.between(today.minusYears(2), today).toString()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { screens += it }.setup().get()
        val tab = PageRouter.fragmentFor("/137290/LinkFlowClockFragment") as LinkFlowClockFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        tab.binding.ivAdd.performClick()
        save(tab.childFragmentManager, "exam", today.plusWeeks(3))
        waitFor { cards(tab) == listOf("exam" to "21") }
        tab.binding.tvMemory.performClick()
        tab.binding.ivAdd.performClick()
        save(tab.childFragmentManager, "wedding", today.minusYears(2))
        waitFor { cards(tab) == listOf("wedding" to gone) }

        tab.binding.rvClock.getChildAt(0).performClick()
        val page = Robolectric.buildActivity(LinkClockSettingActivity::class.java, shadowOf(host).nextStartedActivity)
            .also { screens += it }.setup().get()
        val floating = Robolectric.buildService(FlowClockWindowService::class.java, shadowOf(page).nextStartedService)
            .also { screens += it }.create().get()
        ShadowSettings.setCanDrawOverlays(true)
        waitFor { page.binding.goneTimeView.text.toString() == gone }
        page.binding.floatingButton.performClick()
        main.idle()
        val window = Shadow.extract<ShadowWindowManagerImpl>(floating.getSystemService(FragmentActivity.WINDOW_SERVICE))
            .views.single { it.findViewById<View>(R.id.tv_gone_time) != null }
        assertEquals(gone, window.text(R.id.tv_gone_time))

        page.binding.editButton.performClick()
        save(page.supportFragmentManager, "wedding day", null)
        waitFor { page.binding.nameView.text.toString() == "wedding day" }
        assertEquals(gone, page.binding.goneTimeView.text.toString())
        assertEquals(gone, window.text(R.id.tv_gone_time))
    }

    @Test
    fun aNewClockIsConfirmedEvenThoughItsDialogClosesAtOnce() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { screens += it }.setup().get()
        LinkFlowEditDialog.show(host.supportFragmentManager, true, -1, "", true, "", "", 0, 0, 0)
        save(host.supportFragmentManager, "exam", null)
        main.idle()
        waitFor { ShadowToast.shownToastCount() > 0 }
    }

    /** Fills the open add/edit dialog (name, and a picked date unless null) and saves it. */
    private fun save(manager: FragmentManager, name: String, date: LocalDate?) {
        main.idle()
        val dialog = manager.findFragmentByTag("HappyFlowEditDialog") as LinkFlowEditDialog
        dialog.binding.etEvent.setText(name)
        if (date != null) {
            dialog.binding.tvDatePicker.performClick()
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            main.idle()
        }
        dialog.binding.tvSave.performClick()
    }

    private fun cards(tab: LinkFlowClockFragment): List<Pair<String, String>> {
        val list = tab.binding.rvClock
        if (list.visibility != View.VISIBLE) return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.text(R.id.tv_time_title) to it.text(R.id.tv_day)
        }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Room works on its own threads: runs the main looper until the screens show what is expected. */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 300) {
            if (done()) return
            Thread.sleep(10)
            main.idleFor(Duration.ofMillis(100))
        }
        assertEquals(true, done())
    }
}
