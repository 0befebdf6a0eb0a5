/*
 * Runs a timed optimization screen: a looping animation, a progress bar driven by the view model
 * and a list of four loading states play while a reward ad loads. When the ad callback fires and
 * the activity is resumed, showContent hides the loading layout and shows one of two finish pages.
 * Which page is shown, and whether a follow-up guide is loaded, depends on fromGuide. The loaded
 * flag ties the back button and system back to that switch.
 */
package com.xm.wifi.toolmodel.activity

import android.animation.ValueAnimator
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import unnamed.show
import unnamed.hide

@Route(path = "/wifi/SignalOptActivity")
class SignalOptActivity : AbstractActivity<ActivityWifiSafeBinding>() {

    @Autowired
    @JvmField
    var fromGuide = false

    private val viewModel: FunctionViewModel by viewModels()
    /**
     * Set only in showContent, and never reset.
     */
    private var loaded = false
    /**
     * Created in initView; initData calls setData and attach on it, so initData running first
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FunctionLoadingAdapter

    override fun inflateBinding(inflater: LayoutInflater): ActivityWifiSafeBinding {
        return ActivityWifiSafeBinding.inflate(inflater)
    }

    override fun initView() {
        viewModel.reportEvent(fromGuide, StringDecoder.decode(""))
        StatusBarHelper.setLightStatusBar(this, false)
        binding.loadingLayout.loadingList.let {
            adapter = FunctionLoadingAdapter()
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        binding.backButton.setOnClickListener { goNext() }
    }

    // Back is ignored until the optimization has finished.
    override fun onBackPressed() {
        // super.onBackPressed is never called, so whether the activity closes depends only on what
        // finishGuide does.
        if (loaded) {
            goNext()
        }
    }

    private fun goNext() {
        viewModel.finishGuide(this, fromGuide, StringDecoder.decode(""))
    }

    override fun initData() {
        // Registered before startProgress, so each emitted value updates both the percent text and
        // the bar.
        viewModel.progressLive.observe(this) { progress ->
            binding.loadingLayout.percentText.text = viewModel.buildPercentText(StringDecoder.decode(""), progress)
            binding.loadingLayout.progressBar.progress = progress
        }
        viewModel.startProgress()
        binding.loadingLayout.titleText.setText(StringDecoder.decode(""))
        binding.loadingLayout.subtitleText.setText(StringDecoder.decode(""))
        binding.loadingLayout.loadingAnim.setAnimation(StringDecoder.decode(""))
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
            // launchWhenResumed delays the switch to the finish page until the activity is resumed
            // again, for example after a full-screen ad closes, and drops it if the lifecycle is
            // destroyed first.
            lifecycleScope.launchWhenResumed {
                showContent()
            }
        }
        // Each new guide item replaces the previous click listener; a click applies that guide and
        // closes this screen.
        viewModel.guideItemLive.observe(this) { guide ->
            binding.guideFinishPage.setNextGuide(guide)
            binding.guideFinishPage.setBtnClickListener {
                viewModel.applyGuide(guide, fromGuide, StringDecoder.decode(""))
                finish()
            }
        }
    }

    private fun showContent() {
        viewModel.reportEvent(fromGuide, StringDecoder.decode(""))
        // From here on, back presses call goNext.
        loaded = true
        viewModel.loadAndShowInsertAd(this, StringDecoder.decode(""))
        binding.loadingLayout.loadingAnim.cancelAnimation()
        binding.backButton.show()
        binding.loadingLayout.root.hide()
        if (fromGuide) {
            binding.guideFinishPage.show()
            setupFinishPage(binding.guideFinishPage)
            // The guide is requested only when at least one exists; it arrives through
            // guideItemLive.
            if (FunctionViewModel.guideCount() > 0) {
                viewModel.loadGuide(this, fromGuide, StringDecoder.decode(""))
            }
        } else {
            binding.finishPage.show()
            binding.finishPage.setBtnClickListener { goNext() }
            setupFinishPage(binding.finishPage)
        }
    }

    private fun setupFinishPage(page: FinishPageView) {
        page.setFinishTip(StringDecoder.decode(""))
        val color = Color.parseColor(StringDecoder.decode(""))
        // nextInt(50) yields 0 to 49, so the shown value is 1% to 50%; a draw of 0 gives "1%".
        val percent = "${Random().nextInt(50) + 1}%"
        val percentText = SpannableStringBuilder()
        percentText.append(StringDecoder.decode(""))
        percentText.append(percent)
        // The span covers only the appended percent: a 10-character prefix plus "23%" gives length
        // 13 and a span from 10 to 13.
        percentText.setSpan(
            ForegroundColorSpan(color),
            percentText.length - percent.length,
            percentText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        page.setFinishTitle(percentText)

        page.setFinishSubTitle(SpannableStringBuilder(
            StringDecoder.decode("")))

        page.setBtnText(StringDecoder.decode(""))
        page.loadAndShowFinishFlowAd(this, StringDecoder.decode(""))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both pages are destroyed, even though only one was shown.
        binding.guideFinishPage.destroy()
        binding.finishPage.destroy()
    }

}
