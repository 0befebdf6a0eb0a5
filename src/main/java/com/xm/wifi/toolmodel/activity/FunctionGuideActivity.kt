/*
 * Shows a list of guide items and a count of how many remain, and opens each item's page when it
 * is tapped. If nothing is tapped within five seconds, it opens the Wi-Fi defend page by itself.
 * Every navigation records the chosen type in FunctionViewModel, then after 500 ms refreshes that
 * item in the adapter and rebuilds the header through updateStatus. The header is derived from
 * FunctionViewModel.guideCount and firstGuide each time: the count text, the status text or icon,
 * the background image, and the animation view with its top margin. Back and the defend button
 * both report and then finish the page.
 */
package com.xm.wifi.toolmodel.activity

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.xm.wifi.R
import com.xm.wifi.databinding.ActivityFunctionGuideBinding
import com.xm.wifi.toolmodel.adapter.FunctionGuideAdapter
import com.xm.wifi.toolmodel.type.FunctionGuideItemType
import com.xm.wifi.toolmodel.vm.FunctionViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BundlePairFactory
import unnamed.EventReporter
import unnamed.EventTracker
import unnamed.PageRouter
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.hide
import unnamed.show

@Route(path = "/wifi/FunctionGuideActivity")
class FunctionGuideActivity : AbstractActivity<ActivityFunctionGuideBinding>() {

    /**
     * Assigned in initView; the delayed refreshes and onCountChanged all read it, so they rely on
     * initView having run first.
     */
    private lateinit var adapter: FunctionGuideAdapter
    /**
     * Set by any item tap or the defend button; the five-second fallback in initData checks it, so
     * the fallback only fires when the user has done neither.
     */
    private var defendClicked = false

    override fun onBackPressed() {
        exitPage()
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the header on every resume, so the count reflects changes made while another
        // page was on top.
        updateStatus()
    }

    override fun initData() {
        // Opens Wi-Fi defend on its own when the user has picked nothing within five seconds
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the wait and the fallback are dropped if the activity is
            // destroyed before five seconds pass.
            delay(5000)
            if (!defendClicked) {
                FunctionViewModel.selectedGuideType = FunctionGuideItemType.TYPE_WIFI_DEFEND
                startWifiDefend()
            }
        }
        // The observer is bound to this activity's lifecycle, and each event rechecks which guide
        // types are still listed.
        EventReporter.observe(StringDecoder.decode(""), this) { onCountChanged() }
    }

    override fun initView() {
        StatusBarHelper.setDarkStatusBar(this, true)

        EventTracker.report(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))

        // Resets the shared guide state before any count is read or the adapter is built.
        FunctionViewModel.resetGuides()

        binding.defendButton.setOnClickListener {
            onDefendClick()
        }

        binding.recyclerView.let {
            // The callback receives the tapped item and sets defendClicked first, so a tap on any
            // type also cancels the automatic defend launch.
            adapter = FunctionGuideAdapter {
                defendClicked = true
                FunctionViewModel.selectedGuideType = it.type
                when (it.type) {
                    FunctionGuideItemType.TYPE_WIFI_DEFEND -> {
                        startWifiDefend()
                    }
                    FunctionGuideItemType.TYPE_WIFI_SAFE -> {
                        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
                        PageRouter.navigate(StringDecoder.decode(""), BundlePairFactory.pairOf(StringDecoder.decode(""), true))
                        // The refresh waits 500 ms after navigation and is skipped if this
                        // activity is destroyed in the meantime.
                        lifecycleScope.launch {
                            delay(500)
                            adapter.refreshWifiSafe()
                            updateStatus()
                        }
                    }
                    FunctionGuideItemType.TYPE_SIGNAL_OPT -> {
                        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
                        PageRouter.navigate(StringDecoder.decode(""), BundlePairFactory.pairOf(StringDecoder.decode(""), true))
                        lifecycleScope.launch {
                            delay(500)
                            adapter.refreshSignalOpt()
                            updateStatus()
                        }
                    }
                    FunctionGuideItemType.TYPE_TRAFFIC_SAFE -> {
                        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
                        PageRouter.navigate(StringDecoder.decode(""), BundlePairFactory.pairOf(StringDecoder.decode(""), true))
                        lifecycleScope.launch {
                            delay(500)
                            adapter.refreshTrafficSafe()
                            updateStatus()
                        }
                    }
                }
            }
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
    }

    private fun onDefendClick() {
        defendClicked = true
        exitPage()
    }

    private fun exitPage() {
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""))
        finish()
    }

    private fun onCountChanged() {
        val data = FunctionViewModel.copyGuides()

        // Each check is independent; for example, if only TYPE_SIGNAL_OPT remains, the other three
        // items are refreshed and updateStatus runs once at the end.
        if (!data.contains(FunctionGuideItemType.TYPE_WIFI_DEFEND)) {
            adapter.refreshWifiDefend()
        }

        if (!data.contains(FunctionGuideItemType.TYPE_WIFI_SAFE)) {
            adapter.refreshWifiSafe()
        }

        if (!data.contains(FunctionGuideItemType.TYPE_SIGNAL_OPT)) {
            adapter.refreshSignalOpt()
        }

        if (!data.contains(FunctionGuideItemType.TYPE_TRAFFIC_SAFE)) {
            adapter.refreshTrafficSafe()
        }

        updateStatus()
    }

    private fun updateStatus() {
        val count = FunctionViewModel.guideCount()

        binding.countText.text = count.toString()

        // With a count of 2, the text shows "2", the status text and exception background are
        // used, and updateTopMargin hides the animation; a count of 0 plays the animation and uses
        // the finish background.
        if (count > 0) {
            binding.statusText.show()
            binding.statusIcon.hide()

            binding.backgroundImage.setImageResource(R.drawable.wifi_bg_function_guide_exception)
            updateTopMargin()
        } else {
            binding.lottieView.playAnimation()
            binding.lottieView.show()

            binding.statusText.hide()
            binding.statusIcon.show()

            binding.backgroundImage.setImageResource(R.drawable.wifi_bg_function_guide_finish)
        }
    }

    private fun updateTopMargin() {
        // Reads the count again itself, so calling it alone with a zero count changes nothing.
        val count = FunctionViewModel.guideCount()
        if (count > 0) {
            binding.lottieView.hide()

            val layoutParams = binding.lottieView.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                // This `when` is used as a value, so it must cover every type; adding a guide type
                // means adding its margin here.
                layoutParams.topMargin = when (FunctionViewModel.firstGuide()) {
                    FunctionGuideItemType.TYPE_WIFI_DEFEND -> resources.getDimensionPixelSize(R.dimen.base_dp_34)
                    FunctionGuideItemType.TYPE_WIFI_SAFE -> resources.getDimensionPixelSize(R.dimen.base_dp_140)
                    FunctionGuideItemType.TYPE_SIGNAL_OPT -> resources.getDimensionPixelSize(R.dimen.base_dp_246)
                    FunctionGuideItemType.TYPE_TRAFFIC_SAFE -> resources.getDimensionPixelSize(R.dimen.base_dp_352)
                }

            }
            // Assigning the params back makes the view take the new margin; this happens even when
            // the params are not ConstraintLayout ones.
            binding.lottieView.layoutParams = layoutParams

        }
    }

    /**
     * Shared by item taps and the five-second fallback, and follows the same track, navigate and
     * delayed refresh sequence as the other types.
     */
    private fun startWifiDefend() {
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
        PageRouter.navigate(StringDecoder.decode(""), BundlePairFactory.pairOf(StringDecoder.decode(""), true))
        lifecycleScope.launch {
            delay(500)
            adapter.refreshWifiDefend()
            updateStatus()
        }
    }

    /**
     * Supplies the view binding that the base activity exposes as binding.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityFunctionGuideBinding {
        return ActivityFunctionGuideBinding.inflate(inflater)
    }
}
