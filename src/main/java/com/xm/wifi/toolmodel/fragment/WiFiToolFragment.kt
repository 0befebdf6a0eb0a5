/*
 * Shows the tool home page as a two-column grid of tools plus a header button. Each tap saves a
 * timestamp in PreferenceStore2 under a per-tool key and navigates through PageRouter. Half a
 * second later it switches the adapter card or the header into its used state. Each time the
 * fragment is shown, onFragmentShow rebuilds the header count text and replays that state for
 * every tool whose timestamp is after the start of today, so the marks last across restarts but
 * reset each day. It also listens on an EventReporter channel whose value is used as an ad slot
 * id.
 */
package com.xm.wifi.toolmodel.fragment

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.fragment.AbstractFragment
import com.xm.wifi.R
import com.xm.wifi.databinding.FragmentWifiToolBinding
import com.xm.wifi.toolmodel.adapter.ToolAdapter
import com.xm.wifi.toolmodel.type.ToolType
import java.util.Calendar
import java.util.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdManager2
import unnamed.BitmapLoader
import unnamed.EventReporter
import unnamed.EventTracker
import unnamed.PageRouter
import unnamed.PreferenceStore2
import unnamed.RewardVideoLoader
import unnamed.StringDecoder
import unnamed.ViewUtils2

/**
 * 工具模块首页
 */
@Route(path = "/wifi/WiFiToolHomeFragment")
class WiFiToolFragment : AbstractFragment<FragmentWifiToolBinding>() {

    /**
     * Holds only the latest loader from loadAndShowInsertAd. Each new event replaces it, so
     * onDestroy pauses only that last one.
     */
    private var interstitialAd: RewardVideoLoader? = null

    /**
     * Assigned in initView. onFragmentShow calls its reset methods, so initView must have run
     * before the fragment is first shown.
     */
    private lateinit var adapter: ToolAdapter

    override fun onDestroy() {
        super.onDestroy()
        interstitialAd?.pauseAd()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWifiToolBinding {
        // Inflates without the container, so the root is not attached to a parent here.
        return FragmentWifiToolBinding.inflate(inflater)
    }

    override fun initView() {
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))

        // Every tap writes the usage timestamp before branching. Types with no branch below are
        // still recorded but do nothing else.
        adapter = ToolAdapter { item ->
            recordToolUsage(item.type)
            when (item.type) {
                ToolType.TYPE_WIFI_DEFEND -> {
                    EventTracker.reportEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                    PageRouter.navigate(StringDecoder.decode(""))
                    // The card changes 500 ms after navigation is requested. lifecycleScope
                    // cancels the update if the fragment is destroyed within that time.
                    lifecycleScope.launch {
                        delay(500)
                        adapter.resetWifiDefend()
                    }
                }
                ToolType.TYPE_TRAFFIC_SAFE -> {
                    EventTracker.reportEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                    PageRouter.navigate(StringDecoder.decode(""))
                    lifecycleScope.launch {
                        delay(500)
                        adapter.resetTrafficSafe()
                    }
                }
                ToolType.TYPE_NETWORK_SAFE -> {
                    PageRouter.navigate(StringDecoder.decode(""))
                    lifecycleScope.launch {
                        delay(500)
                        adapter.resetNetworkSafe()
                    }
                }
                ToolType.TYPE_SPEED_UP -> {
                    EventTracker.reportEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                    PageRouter.navigate(StringDecoder.decode(""))
                    lifecycleScope.launch {
                        delay(500)
                        adapter.updateSpeedUp()
                    }
                }
                ToolType.TYPE_WIFI_BODYGUARD -> {
                    PageRouter.navigate(StringDecoder.decode(""))
                    lifecycleScope.launch {
                        delay(500)
                        adapter.resetWifiBodyguard()
                    }
                }
                ToolType.TYPE_SIGNAL_OPT -> {
                    EventTracker.reportEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                    PageRouter.navigate(StringDecoder.decode(""))
                    lifecycleScope.launch {
                        delay(500)
                        adapter.resetSignalOpt()
                    }
                }
                else -> {}
            }
        }
        binding.toolList.let {
            // Two columns, so the tool cards fill rows of two.
            it.layoutManager = GridLayoutManager(requireContext(), 2)
            it.adapter = adapter
        }

        binding.wifiSafeButton.setOnClickListener {
            EventTracker.reportEvent(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            PageRouter.navigate(StringDecoder.decode(""))
            // The header button records under TYPE_WIFI_SAFE, which toolKey sends to its else
            // branch.
            recordToolUsage(ToolType.TYPE_WIFI_SAFE)
            lifecycleScope.launch {
                delay(500)
                updateHeaderView()
            }
        }
    }

    override fun onFragmentShow() {
        EventReporter.observe(StringDecoder.decode(""), viewLifecycleOwner) {
            // The value is cast to String and used as the slot id. A value of any other type
            // throws ClassCastException.
            loadAndShowInsertAd(requireActivity(), it as String)
        }
        // 动态文案设置
        val fullText = SpannableStringBuilder().apply {
            append(StringDecoder.decode(""))
            // nextInt(20) gives 0 to 19, so the number shown is 1 to 20; a draw of 0 shows as 1.
            val number = Random().nextInt(20) + 1
            append("${number}")

            // 数字染色&加粗
            setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))),
                length - "${number}".length, length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                length - "${number}".length, length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append(StringDecoder.decode(""))
        }
        binding.countText.text = fullText
        // Each check replays the used state for taps made today. A timestamp from yesterday leaves
        // the default card.
        if (isToolUsedToday(ToolType.TYPE_WIFI_SAFE)) {
            updateHeaderView()
        }
        if (isToolUsedToday(ToolType.TYPE_SPEED_UP)) {
            adapter.updateSpeedUp()
        }
        if (isToolUsedToday(ToolType.TYPE_TRAFFIC_SAFE)) {
            adapter.resetTrafficSafe()
        }
        if (isToolUsedToday(ToolType.TYPE_WIFI_DEFEND)) {
            adapter.resetWifiDefend()
        }
        if (isToolUsedToday(ToolType.TYPE_SIGNAL_OPT)) {
            adapter.resetSignalOpt()
        }
        if (isToolUsedToday(ToolType.TYPE_WIFI_BODYGUARD)) {
            adapter.resetWifiBodyguard()
        }
        if (isToolUsedToday(ToolType.TYPE_NETWORK_SAFE)) {
            adapter.resetNetworkSafe()
        }
    }


    private fun loadAndShowInsertAd(activity: Activity, SlotId: String) {
        // The callback shows the ad only if the activity is neither destroyed nor finishing when
        // it runs.
        interstitialAd = AdManager2.createLoader(activity, SlotId, null, {
            if (!activity.isDestroyed && !activity.isFinishing) {
                interstitialAd?.showOnActivity(activity)
            }
        })
        AdManager2.register2(interstitialAd)
    }

    /**
     * Stores wall-clock milliseconds. A later tap on the same tool overwrites the earlier value.
     */
    private fun recordToolUsage(tool: ToolType) {
        PreferenceStore2.putLong(
            StringDecoder.decode("") + toolKey(tool),
            System.currentTimeMillis()
        )
    }

    private fun isToolUsedToday(tool: ToolType): Boolean {
        val last = PreferenceStore2.getLong(
            StringDecoder.decode("") + toolKey(tool),
            0L
        )
        val todayStart = BitmapLoader.startOfDay(Calendar.getInstance())
        // The comparison is strictly greater. A missing key yields 0L, so a tool never tapped
        // reads as unused. For example, a start of day of 1,000,000 and a stored 1,000,500 give
        // true.
        return last > todayStart
    }

    /**
     * Gives the key suffix that is appended to the shared prefix. Every type without its own
     * branch, TYPE_WIFI_SAFE included, shares the else key.
     */
    private fun toolKey(tool: ToolType) = when (tool) {
        ToolType.TYPE_SPEED_UP -> StringDecoder.decode("")
        ToolType.TYPE_TRAFFIC_SAFE -> StringDecoder.decode("")
        ToolType.TYPE_WIFI_DEFEND -> StringDecoder.decode("")
        ToolType.TYPE_SIGNAL_OPT -> StringDecoder.decode("")
        ToolType.TYPE_WIFI_BODYGUARD -> StringDecoder.decode("")
        ToolType.TYPE_NETWORK_SAFE -> StringDecoder.decode("")
        else -> StringDecoder.decode("")
    }

    /**
     * Puts the header into its done state: it plays and shows the animation, replaces the count
     * text and button label, and sets the green background. From onFragmentShow it runs after the
     * random count text is set, so it overwrites that text.
     */
    private fun updateHeaderView() {
        binding.lottieView.playAnimation()
        ViewUtils2.show(binding.lottieView)
        binding.countText.setText(StringDecoder.decode(""))
        binding.wifiSafeButton.text = StringDecoder.decode("")
        //设置绿色背景
        binding.headerView.setBackgroundResource(R.drawable.wifi_bg_tool_home_top_green)
    }
}
