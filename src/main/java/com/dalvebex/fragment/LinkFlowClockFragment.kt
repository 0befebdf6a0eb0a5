/*
 * Shows clocks from the local database in two tabs: countdown clocks and alarm clocks, which the
 * code calls memory. The shared flag countdownMode decides which tab is styled as selected, which
 * query is observed, and which arguments the add button passes to the edit dialog. The field
 * clocks holds the LiveData observed right now. Every tab change removes its observers before
 * another query replaces it, so only one query feeds the adapter. A "refresh_bundle" event from
 * EventReporter switches to the tab it names after 500 ms, and onResume observes the current tab
 * again.
 */
package com.dalvebex.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.fragment.AbstractFragment
import com.talladex.expos.databinding.LinkFragmentFlowClockBinding
import com.dalvebex.activity.LinkClockSettingActivity
import com.dalvebex.adapter.LinkClockAdapter
import com.dalvebex.dialog.LinkFlowEditDialog
import com.xm.module_fake.clock.database.ClockBean
import java.time.LocalDate
import java.time.Year
import java.time.format.TextStyle
import java.util.Locale
import unnamed.ClockDatabaseHolder
import unnamed.EventReporter
import unnamed.ThreadUtils
import unnamed.TimeUtil
import unnamed.hide
import unnamed.show

@Route(path = "/137290/LinkFlowClockFragment")
class LinkFlowClockFragment : AbstractFragment<LinkFragmentFlowClockBinding>() {


    /**
     * True selects the countdown tab. onEditClick and onResume read it to choose dialog arguments
     * and the query, and the click and refresh handlers are the only places that change it.
     */
    private var countdownMode: Boolean = true
    /**
     * Set in initView. The list observers call submitList on it, so initView must run before any
     * non-empty list is delivered.
     */
    private lateinit var mClockAdapter: LinkClockAdapter
    /** The list shown now; a tab switch stops observing it, or the other tab's clocks would come back into the list. */
    private var clocks: LiveData<List<ClockBean>>? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LinkFragmentFlowClockBinding {
        return LinkFragmentFlowClockBinding.inflate(inflater)
    }

    /**
     * Styles the countdown tab as selected and observes its query, but leaves countdownMode
     * unchanged.
     */
    override fun onFragmentShow() {
        binding.run {
            tvCountdown.setTextColor(Color.parseColor("#333333"))
            tvMemory.setTextColor(Color.parseColor("#666666"))
            ivCountdown.show()
            ivMemory.hide()
        }
        observeCountdownList()

        // The event payload is cast to Bundle, so a payload of any other type throws
        // ClassCastException here.
        unnamed.EventReporter.observe("refresh_bundle", this){
            onRefreshBundle(it as Bundle)
        }
    }

    override fun initView() {
        // LocalDate, Year and TextStyle are java.time classes that need API 26. On older devices
        // tvDate, tvTip and tvDay keep whatever text the layout gives them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.run {
                tvDate.text = "${TimeUtil.getCurrentDate()}${
                    LocalDate.now().dayOfWeek.getDisplayName(
                        TextStyle.FULL,
                        Locale.getDefault()
                    )
                }"
                tvTip.text = "${Year.now().value}的旅程已经"
                tvDay.text = TimeUtil.getDayOfMonth().toString()
            }
        }
        binding.run {
            tvCountdown.setOnClickListener {
                onCountdownClick(it)
            }
            tvMemory.setOnClickListener {
                onMemoryClick(it)
            }

        }
        binding.rvClock.apply {
            // The click lambda gets the tapped ClockBean and passes it under "clockBean".
            // Intent.putExtra only takes it if ClockBean matches one of its overloads, such as
            // Serializable or Parcelable.
            adapter = LinkClockAdapter {
                requireContext().startActivity(
                    Intent(
                        requireContext(),
                        LinkClockSettingActivity::class.java
                    ).apply {
                        putExtra(
                            "clockBean", it
                        )
                    })
            }.also {
                mClockAdapter = it
            }
        }
        //编辑
        binding.ivAdd.setOnClickListener { onEditClick(it) }

    }

    private fun onCountdownClick(view: View) {
        binding.run {
            tvCountdown.setTextColor(Color.parseColor("#333333"))
            tvMemory.setTextColor(Color.parseColor("#666666"))
            ivCountdown.show()
            ivMemory.hide()
            countdownMode = true
            observeCountdownList()
        }
    }

    private fun onEditClick(v: View) {
        if (countdownMode) {
            // The two branches differ only in the fifth argument (true here, false below) and the
            // seventh: the week index in this branch, the week offset in the other, both from the
            // current date turned to a string.
            LinkFlowEditDialog.show(
                childFragmentManager,
                true,
                -1,
                "",
                true,
                TimeUtil.getCurrentDateTimeWithDayOfWeek(),
                TimeUtil.getWeekIndex(TimeUtil.getCurrentDate()).toString(),
                0,
                -2,
                -2
            )
        } else {
            LinkFlowEditDialog.show(
                childFragmentManager,
                true,
                -1,
                "",
                false,
                TimeUtil.getCurrentDateTimeWithDayOfWeek(),
                TimeUtil.getWeekOffset(TimeUtil.getCurrentDate()).toString(),
                0,
                -2,
                -2
            )
        }
    }


    private fun observeCountdownList() {
        // Drops the old query's observers first, or both tabs' lists would keep calling
        // submitList. If getDatabase or clockDao returns null, clocks becomes null, nothing is
        // observed and the screen keeps its last state.
        clocks?.removeObservers(this)
        clocks = ClockDatabaseHolder.getDatabase(requireContext())?.clockDao()?.getCountdownClocks()
        clocks?.observe(this) {
                // On an empty list the adapter is not updated; it keeps its old items but the
                // RecyclerView is hidden behind the empty views.
                if (it.isEmpty()) {
                    binding.tvEmpty.show()
                    binding.ivEmpty.show()
                    binding.rvClock.hide()
                } else {
                    binding.ivEmpty.hide()
                    binding.tvEmpty.hide()
                    binding.rvClock.show()
                    mClockAdapter.submitList(it)
                }

            }
    }

    private fun onMemoryClick(view: View) {
        binding.run {
            tvMemory.setTextColor(Color.parseColor("#333333"))
            tvCountdown.setTextColor(Color.parseColor("#666666"))
            ivMemory.show()
            ivCountdown.hide()
            countdownMode = false
            observeMemoryList()
        }
    }

    private fun observeMemoryList() {
        clocks?.removeObservers(this)
        // Same steps as observeCountdownList, but with the alarm-clock query.
        clocks = ClockDatabaseHolder.getDatabase(requireContext())?.clockDao()?.getAlarmClocks()
        clocks?.observe(this) {
                if (it.isEmpty()) {
                    binding.ivEmpty.show()
                    binding.tvEmpty.show()
                    binding.rvClock.hide()
                } else {
                    binding.tvEmpty.hide()
                    binding.ivEmpty.hide()
                    binding.rvClock.show()
                    mClockAdapter.submitList(it)
                }

            }
    }


    /**
     * Observes the current tab's query again and restyles the tabs. Because each observe method
     * removes the old observers first, repeated resumes do not pile up observers.
     */
    override fun onResume() {
        super.onResume()
        if (countdownMode) {
            observeCountdownList()
            binding.run {
                tvCountdown.setTextColor(Color.parseColor("#333333"))
                tvMemory.setTextColor(Color.parseColor("#666666"))
                ivCountdown.show()
                ivMemory.hide()
            }

        } else {
            observeMemoryList()
            binding.run {
                tvMemory.setTextColor(Color.parseColor("#333333"))
                tvCountdown.setTextColor(Color.parseColor("#666666"))
                ivMemory.show()
                ivCountdown.hide()
            }

        }
    }

    private fun onRefreshBundle(bundle: Bundle){
        val flowTag = bundle.getString("refresh_flow")
        // Acts only when "refresh_flow" is exactly "refresh". getBoolean returns false for a
        // missing "isCountDown", so a bundle without that key opens the memory tab.
        if(flowTag == "refresh"){
            val isCountDown = bundle.getBoolean("isCountDown")
            if(isCountDown){
                unnamed.ThreadUtils.postDelayed({
                    showCountdownMode()
                }, 500)
            }else{
                unnamed.ThreadUtils.postDelayed({
                    showMemoryMode()
                }, 500)
            }
        }
    }

    private fun showCountdownMode(){
        observeCountdownList()
        countdownMode = true
        binding.run {
            // These colors differ from the click handlers: the inactive tab uses the same 2B2B2B
            // color with alpha 0x99, that is 153/255 or about 60% opacity.
            tvCountdown.setTextColor(Color.parseColor("#2B2B2B"))
            tvMemory.setTextColor(Color.parseColor("#992B2B2B"))
            ivCountdown.show()
            ivMemory.hide()
        }
    }

    private fun showMemoryMode(){
        observeMemoryList()
        countdownMode = false
        binding.run {
            // Mirror of showCountdownMode for the memory tab, with the same color pair.
            tvMemory.setTextColor(Color.parseColor("#2B2B2B"))
            tvCountdown.setTextColor(Color.parseColor("#992B2B2B"))
            ivMemory.show()
            ivCountdown.hide()
        }
    }

}
