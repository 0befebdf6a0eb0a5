/*
 * Runs a timed safety-check screen. initData binds progress from FunctionViewModel to the percent
 * text and bar, plays a looping animation and fills the loading list. When the reward ad's
 * callback fires, finishFlow swaps the loading layout for the guide finish page or the normal
 * finish page, depending on guideMode. exitRequested stays false until that switch, so back
 * presses are ignored during the check. adapter is assigned in initView and read in initData, so
 * initView must run first or the lateinit access throws.
 */
package com.xm.wifi.toolmodel.activity

import android.animation.ValueAnimator
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.xm.wifi.databinding.ActivityWifiSafeBinding
import com.xm.wifi.toolmodel.adapter.FunctionLoadingAdapter
import com.xm.wifi.toolmodel.vm.FunctionViewModel
import java.util.Random
import kotlin.jvm.JvmField
import unnamed.FinishPageView
import unnamed.LoadingState
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.hide
import unnamed.show

/**
 * 网络安全检测页，guideMode 为 true 时结束后展示引导完成页，否则展示普通完成页。
 */
@Route(path = "/wifi/TrafficSafeActivity")
class TrafficSafeActivity : AbstractActivity<ActivityWifiSafeBinding>() {

    /**
     * ARouter's Autowired injection fills this from the route arguments; JvmField makes it a plain
     * field that the injection can write.
     */
    @JvmField
    @Autowired
    var guideMode: Boolean = false

    private val viewModel: FunctionViewModel by viewModels()
    private lateinit var adapter: FunctionLoadingAdapter
    /**
     * Set only by finishFlow; onBackPressed checks it.
     */
    private var exitRequested: Boolean = false

    override fun inflateBinding(inflater: LayoutInflater): ActivityWifiSafeBinding {
        return ActivityWifiSafeBinding.inflate(inflater)
    }

    override fun initData() {
        // Each emitted value updates the text and the bar together, so the two always show the
        // same progress.
        viewModel.progressLive.observe(this) { value ->
            binding.loadingLayout.percentText.text = viewModel.buildPercentText(StringDecoder.decode(""), value)
            binding.loadingLayout.progressBar.setProgress(value)
        }
        viewModel.startProgress()
        binding.loadingLayout.titleText.text = StringDecoder.decode("")
        binding.loadingLayout.subtitleText.text = StringDecoder.decode("")
        binding.loadingLayout.loadingAnim.setAnimation(StringDecoder.decode(""))
        // Loops until finishFlow cancels it.
        binding.loadingLayout.loadingAnim.repeatCount = ValueAnimator.INFINITE
        binding.loadingLayout.loadingAnim.playAnimation()
        adapter.setData(
            listOf(
                LoadingState(StringDecoder.decode("")),
                LoadingState(StringDecoder.decode("")),
                LoadingState(StringDecoder.decode("")),
                LoadingState(StringDecoder.decode(""))
            )
        )
        adapter.attach(this)
        viewModel.loadAndShowRewardAd(this, StringDecoder.decode("")) {
            // Defers the switch to the finish page until the activity is at least resumed, so a
            // callback that arrives while it is paused waits.
            lifecycleScope.launchWhenResumed {
                finishFlow()
            }
        }
        // Each new item replaces the button listener, so the button applies only the latest item
        // before closing.
        viewModel.guideItemLive.observe(this) { item ->
            binding.guideFinishPage.setNextGuide(item)
            binding.guideFinishPage.setBtnClickListener {
                viewModel.applyGuide(item, guideMode, StringDecoder.decode(""))
                finish()
            }
        }
    }

    private fun setupFinishPage(page: FinishPageView) {
        page.setFinishTip(StringDecoder.decode(""))
        val color = Color.parseColor(StringDecoder.decode(""))
        val ss = SpannableStringBuilder().apply {
            append(StringDecoder.decode(""))
            // nextInt(50) gives 0 to 49, so the shown value is 1% to 50%. For example, 36 becomes
            // "37%". If the prefix is 6 characters long, the span covers indices 6 to 9.
            val num = "${Random().nextInt(50) + 1}%"
            append(num)
            // 仅给随机百分比着色
            setSpan(ForegroundColorSpan(color),
                length - num.length, length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(StringDecoder.decode(""))
        }
        page.setFinishTitle(ss)
        page.setFinishSubTitle(SpannableStringBuilder(StringDecoder.decode("")))
        page.setBtnText(StringDecoder.decode(""))
        page.loadAndShowFinishFlowAd(this, StringDecoder.decode(""))
    }

    override fun initView() {
        viewModel.reportEvent(guideMode, StringDecoder.decode(""))
        StatusBarHelper.setLightStatusBar(this, false)
        adapter = FunctionLoadingAdapter()
        binding.loadingLayout.loadingList.layoutManager = LinearLayoutManager(this)
        binding.loadingLayout.loadingList.adapter = adapter
        binding.backButton.setOnClickListener {
            leaveGuide()
        }
    }

    private fun leaveGuide() {
        viewModel.finishGuide(this, guideMode, StringDecoder.decode(""))
    }

    /**
     * super is never called, so back does nothing until exitRequested is set. After that it exits
     * through finishGuide rather than the default handling.
     */
    override fun onBackPressed() {
        // 检测结束前屏蔽返回键
        if (exitRequested) {
            leaveGuide()
        }
    }

    private fun finishFlow() {
        viewModel.reportEvent(guideMode, StringDecoder.decode(""))
        // Set first so back works as soon as the finish page appears.
        exitRequested = true
        viewModel.loadAndShowInsertAd(this, StringDecoder.decode(""))
        binding.backButton.show()
        binding.loadingLayout.root.hide()
        binding.loadingLayout.loadingAnim.cancelAnimation()
        if (guideMode) {
            binding.guideFinishPage.show()
            setupFinishPage(binding.guideFinishPage)
            // A next guide is requested only while guideCount is positive. Otherwise the guide
            // page is shown without a load call from here.
            val remain = FunctionViewModel.guideCount()
            if (remain > 0) {
                viewModel.loadGuide(this, guideMode, StringDecoder.decode(""))
            }
        } else {
            binding.finishPage.show()
            binding.finishPage.setBtnClickListener {
                leaveGuide()
            }
            setupFinishPage(binding.finishPage)
        }
    }

    /**
     * Both pages are destroyed, whichever one was shown.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.guideFinishPage.destroy()
        binding.finishPage.destroy()
    }
}
