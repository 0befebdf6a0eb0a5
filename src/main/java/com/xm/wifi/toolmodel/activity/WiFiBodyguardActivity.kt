/*
 * Shows a looping progress screen with a list of loading rows, then switches to a finish page once
 * the reward ad reports back. initView must run before initData, because it creates the lateinit
 * loadingAdapter that initData fills and attaches. showResultPage turns on back handling, hides
 * the loading layout and shows one of two finish pages. The showGuide flag, injected by ARouter
 * from the launching intent, picks the guide finish page or the plain one. Both pages are filled
 * the same way by setupFinishPage.
 */
package com.xm.wifi.toolmodel.activity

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
import kotlin.jvm.JvmField
import unnamed.FinishPageView
import unnamed.LoadingState
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.hide
import unnamed.show

@Route(path = "/wifi/WiFiBodyguardActivity")
class WiFiBodyguardActivity : AbstractActivity<ActivityWifiSafeBinding>() {

    private val viewModel: FunctionViewModel by viewModels()
    private lateinit var loadingAdapter: FunctionLoadingAdapter
    /**
     * Stays false until showResultPage sets it. While it is false, onBackPressed neither calls
     * super nor navigates, so system back does nothing during loading.
     */
    private var backPending = false

    /**
     * The generated injector reads this from an intent extra and keeps false as the default when
     * the extra is missing.
     */
    @Autowired
    @JvmField
    var showGuide = false

    override fun inflateBinding(inflater: LayoutInflater): ActivityWifiSafeBinding =
        ActivityWifiSafeBinding.inflate(inflater)

    // Back is ignored until the result page has been shown.
    override fun onBackPressed() {
        if (backPending) {
            navigateNext()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both finish pages are destroyed, whichever one was shown.
        binding.guideFinishPage.destroy()
        binding.finishPage.destroy()
    }

    private fun navigateNext() {
        viewModel.finishGuide(this, showGuide, StringDecoder.decode(""))
    }

    override fun initData() {
        viewModel.progressLive.observe(this) { progress ->
            binding.loadingLayout.percentText.text =
                viewModel.buildPercentText(StringDecoder.decode(""), progress)
            binding.loadingLayout.progressBar.progress = progress
        }
        viewModel.startProgress()
        binding.loadingLayout.titleText.text =
            StringDecoder.decode("")
        binding.loadingLayout.subtitleText.text =
            StringDecoder.decode("")
        binding.loadingLayout.loadingAnim.setAnimation(StringDecoder.decode(""))
        // A repeat count of -1 loops the animation until showResultPage cancels it.
        binding.loadingLayout.loadingAnim.repeatCount = -1
        binding.loadingLayout.loadingAnim.playAnimation()
        loadingAdapter.setData(
            listOf(
                LoadingState(StringDecoder.decode("")),
                LoadingState(StringDecoder.decode("")),
                LoadingState(StringDecoder.decode("")),
                LoadingState(StringDecoder.decode("")),
            )
        )
        loadingAdapter.attach(this)
        // The callback's launchWhenResumed holds showResultPage until the activity is resumed, so
        // a callback that fires while the activity is paused or covered only switches pages after
        // it returns.
        viewModel.loadAndShowRewardAd(this, StringDecoder.decode("")) {
            lifecycleScope.launchWhenResumed {
                showResultPage()
            }
        }
        viewModel.guideItemLive.observe(this) { item ->
            binding.guideFinishPage.setNextGuide(item)
            // Each emission of guideItemLive replaces the listener, so the button always applies
            // the latest item and then finishes the activity.
            binding.guideFinishPage.setBtnClickListener {
                viewModel.applyGuide(item, showGuide, StringDecoder.decode(""))
                finish()
            }
        }
    }

    override fun initView() {
        viewModel.reportEvent(showGuide, StringDecoder.decode(""))
        StatusBarHelper.setLightStatusBar(this, false)
        binding.loadingLayout.loadingList.apply {
            loadingAdapter = FunctionLoadingAdapter()
            layoutManager = LinearLayoutManager(this@WiFiBodyguardActivity)
            adapter = loadingAdapter
        }
        binding.backButton.setOnClickListener { navigateNext() }
    }

    private fun showResultPage() {
        viewModel.reportEvent(showGuide, StringDecoder.decode(""))
        // Set first so that back navigation works as soon as the result page starts to appear.
        backPending = true
        viewModel.loadAndShowInsertAd(this, StringDecoder.decode(""))
        binding.backButton.show()
        binding.loadingLayout.root.hide()
        binding.loadingLayout.loadingAnim.cancelAnimation()
        if (showGuide) {
            binding.guideFinishPage.show()
            setupFinishPage(binding.guideFinishPage)
            // When guideCount is zero no guide is loaded, and the guide page's button never gets
            // the listener from guideItemLive.
            if (FunctionViewModel.guideCount() > 0) {
                viewModel.loadGuide(this, showGuide, StringDecoder.decode(""))
            }
        } else {
            binding.finishPage.show()
            binding.finishPage.setBtnClickListener { navigateNext() }
            setupFinishPage(binding.finishPage)
        }
    }

    private fun setupFinishPage(finishPage: FinishPageView) {
        finishPage.setFinishTip(StringDecoder.decode(""))
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a valid
        // color.
        val color = Color.parseColor(StringDecoder.decode(""))
        val sb = SpannableStringBuilder()
        sb.append(StringDecoder.decode(""))
        val count = StringDecoder.decode("")
        sb.append(count)
        // The span covers only the appended count. For example, a 5-character prefix and a
        // 2-character count give the range 5 to 7. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge uncolored.
        sb.setSpan(
            ForegroundColorSpan(color),
            sb.length - count.length,
            sb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        finishPage.setFinishTitle(sb)
        finishPage.setFinishSubTitle(
            SpannableStringBuilder(StringDecoder.decode(""))
        )
        finishPage.setBtnText(StringDecoder.decode(""))
        finishPage.loadAndShowFinishFlowAd(this, StringDecoder.decode(""))
    }
}
