/*
 * Runs a loading screen (looping animation, progress text and bar, a four-row status list), then
 * swaps it for a finish page once the reward-ad callback fires. guideMode, injected by ARouter,
 * decides which of the two finish pages is shown and is passed on to every view-model call. The
 * back key stays ignored until showFinishPage sets backEnabled. initView must run before initData,
 * because initData uses the lateinit loadingAdapter that initView creates.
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
import java.util.Random
import unnamed.FinishPageView
import unnamed.LoadingState
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.hide
import unnamed.show

@Route(path = "/wifi/SpeedUpActivity")
class SpeedUpActivity : AbstractActivity<ActivityWifiSafeBinding>() {
    /**
     * Activity-scoped view model, so it outlives configuration changes while the activity lives.
     */
    private val viewModel: FunctionViewModel by viewModels()
    private lateinit var loadingAdapter: FunctionLoadingAdapter
    @JvmField
    @Autowired
    var guideMode: Boolean = false

    /**
     * Set to true only in showFinishPage and never reset.
     */
    private var backEnabled = false

    /**
     * super is not called, so the system back key never finishes the activity on its own; leaving
     * always goes through exit.
     */
    override fun onBackPressed() {
        // Back is ignored until the finish page is shown
        if (backEnabled) {
            exit()
        }
    }

    /**
     * Both finish pages are destroyed, even the one that was never shown.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.guideFinishPage.destroy()
        binding.finishPage.destroy()
    }

    /**
     * Shared by the back key, the back button and the plain finish page's button.
     */
    private fun exit() {
        viewModel.finishGuide(this, guideMode, StringDecoder.decode(""))
    }

    override fun initView() {
        viewModel.reportEvent(guideMode, StringDecoder.decode(""))
        StatusBarHelper.setLightMode(this, false)
        val rv = binding.loadingLayout.loadingList
        loadingAdapter = FunctionLoadingAdapter()
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = loadingAdapter
        // Unlike the back key, this button calls exit even while backEnabled is false.
        binding.backButton.setOnClickListener {
            exit()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWifiSafeBinding {
        return ActivityWifiSafeBinding.inflate(inflater)
    }

    override fun initData() {
        // Each emitted value becomes both the percent label and the bar's progress, so the two
        // always agree.
        viewModel.progressLive.observe(this) {
            binding.loadingLayout.percentText.text = viewModel.buildPercentText(StringDecoder.decode(""), it)
            binding.loadingLayout.progressBar.progress = it
        }
        viewModel.startProgress()
        binding.loadingLayout.titleText.setText(StringDecoder.decode(""))
        binding.loadingLayout.subtitleText.setText(StringDecoder.decode(""))
        binding.loadingLayout.loadingAnim.setAnimation(StringDecoder.decode(""))
        // A count of -1 loops the animation until showFinishPage cancels it.
        binding.loadingLayout.loadingAnim.repeatCount = -1
        binding.loadingLayout.loadingAnim.playAnimation()
        loadingAdapter.setData(
            listOf(
                LoadingState(StringDecoder.decode("")),
                LoadingState(StringDecoder.decode("")),
                LoadingState(StringDecoder.decode("")),
                LoadingState(StringDecoder.decode(""))
            )
        )
        loadingAdapter.attach(this)
        // launchWhenResumed delays showFinishPage until the activity is resumed, so a callback
        // that arrives while it is paused runs only after resume.
        viewModel.loadAndShowRewardAd(this, StringDecoder.decode("")){
            lifecycleScope.launchWhenResumed {
                showFinishPage()
            }
        }
        // Each emission rebinds the guide page, and its button then applies that guide and closes
        // the activity.
        viewModel.guideItemLive.observe(this) { guideItem ->
            val page = binding.guideFinishPage
            page.setNextGuide(guideItem)
            binding.guideFinishPage.setBtnClickListener {
                viewModel.applyGuide(guideItem, guideMode, StringDecoder.decode(""))
                finish()
            }
        }
    }


    private fun showFinishPage() {
        viewModel.reportEvent(guideMode, StringDecoder.decode(""))
        backEnabled = true
        viewModel.loadAndShowInsertAd(this, StringDecoder.decode(""))
        binding.backButton.show()
        binding.loadingLayout.root.hide()
        binding.loadingLayout.loadingAnim.cancelAnimation()
        if (guideMode) {
            binding.guideFinishPage.show()
            setupFinishPage(binding.guideFinishPage)
            // loadGuide is requested only when guideCount is positive; with zero, guideItemLive
            // gets nothing new, so the guide page keeps its last button action.
            if (FunctionViewModel.guideCount() > 0) {
                viewModel.loadGuide(this, guideMode, StringDecoder.decode(""))
            }
        } else {
            binding.finishPage.show()
            binding.finishPage.setBtnClickListener {
                exit()
            }
            setupFinishPage(binding.finishPage)
        }
    }

    /**
     * Fills the given finish page with tip, title, subtitle, button text and a flow ad, and
     * highlights the random numbers in one parsed colour.
     */
    private fun setupFinishPage(finishPage: FinishPageView) {
        finishPage.setFinishTip(StringDecoder.decode(""))
        val highlightColor = Color.parseColor(StringDecoder.decode(""))
        finishPage.setFinishTitle(SpannableStringBuilder().apply {
            append(StringDecoder.decode(""))
            // nextInt(50) + 1 gives 1 to 50. For example, 37 appends "37%", and the span covers
            // those last three characters.
            val text = "${Random().nextInt(50) + 1}%"
            append(text)
            setSpan(
                ForegroundColorSpan(highlightColor),
                length - text.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })
        finishPage.setFinishSubTitle(SpannableStringBuilder().apply {
            append(StringDecoder.decode(""))
            // Gives 1 to 10, with no percent sign.
            val text = "${Random().nextInt(10) + 1}"
            append(text)
            setSpan(
                ForegroundColorSpan(highlightColor),
                length - text.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // This text is appended after the span. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from
            // growing over it, so it stays uncoloured.
            append(StringDecoder.decode(""))
        })
        finishPage.setBtnText(StringDecoder.decode(""))
        finishPage.loadAndShowFinishFlowAd(this, StringDecoder.decode(""))
    }

}
