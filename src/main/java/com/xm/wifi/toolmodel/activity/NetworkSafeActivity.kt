/*
 * Runs a loading screen and then a finish page, which it shows once a reward ad's callback fires.
 * initData observes the view model's progress to fill the percent text and bar, starts a looping
 * animation and a five-row list, then requests the reward ad. Its callback runs setupPage only
 * while the activity is resumed. setupPage sets the flag that unlocks back presses, shows an
 * insert ad and uses fromGuide to pick the guide page or the plain finish page.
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
import unnamed.hide
import unnamed.show

@Route(path = "/wifi/NetworkSafeActivity")
class NetworkSafeActivity : AbstractActivity<ActivityWifiSafeBinding>() {

    /**
     * Assigned in initView and used in initData, so any use before initView throws.
     */
    private lateinit var loadingAdapter: FunctionLoadingAdapter

    /**
     * Filled by the generated ARouter syringe and passed to the view model's report and guide
     * calls.
     */
    @Autowired
    @JvmField
    var fromGuide = false

    private val viewModel: FunctionViewModel by viewModels()

    /**
     * Set to true only in setupPage and never cleared.
     */
    private var finishing = false

    /**
     * super.onBackPressed is never called, so back never closes the activity directly; leaving
     * always goes through finishGuide.
     */
    override fun onBackPressed() {
        // Back is ignored until the loading has finished
        if (finishing) {
            navigateNext()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both pages are destroyed, whichever one was shown.
        binding.guideFinishPage.destroy()
        binding.finishPage.destroy()
    }

    private fun navigateNext() {
        viewModel.finishGuide(this, fromGuide, StringDecoder.decode(""))
    }

    override fun initView() {
        viewModel.reportEvent(fromGuide, StringDecoder.decode(""))
        StatusBarHelper.setLightMode(this, false)
        val loadingListView = binding.loadingLayout.loadingList
        loadingAdapter = FunctionLoadingAdapter()
        loadingListView.layoutManager = LinearLayoutManager(this)
        loadingListView.adapter = loadingAdapter
        // This button calls navigateNext at any time, unlike the system back key, which waits for
        // finishing.
        binding.backButton.setOnClickListener {
            navigateNext()
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater) = ActivityWifiSafeBinding.inflate(layoutInflater)

    private fun setupPage() {
        viewModel.reportEvent(fromGuide, StringDecoder.decode(""))
        finishing = true
        viewModel.loadAndShowInsertAd(this, StringDecoder.decode(""))

        // 关闭按钮
        binding.backButton.show()

        // Hiding the layout and cancelling its infinitely repeating animation stops it from
        // running behind the finish page.
        binding.loadingLayout.root.hide()
        binding.loadingLayout.loadingAnim.cancelAnimation()
        if (fromGuide) {
            binding.guideFinishPage.show()
            setupFinishPage(binding.guideFinishPage)

            // A next guide is requested only when guideCount is positive, and it arrives through
            // guideItemLive.
            if (FunctionViewModel.guideCount() > 0) {
                viewModel.loadGuide(this, fromGuide, StringDecoder.decode(""))
            }
        } else {
            binding.finishPage.show()
            binding.finishPage.setBtnClickListener {
                navigateNext()
            }
            setupFinishPage(binding.finishPage)
        }
    }

    override fun initData() {
        // Each progress value updates both the formatted percent text and the bar.
        viewModel.progressLive.observe(this, { progress ->
            binding.loadingLayout.percentText.text =
                viewModel.buildPercentText(StringDecoder.decode(""), progress)
            binding.loadingLayout.progressBar.setProgress(progress)
        })
        viewModel.startProgress()

        binding.loadingLayout.titleText.setText(StringDecoder.decode(""))
        binding.loadingLayout.subtitleText.setText(StringDecoder.decode(""))
        binding.loadingLayout.loadingAnim.setAnimation(StringDecoder.decode(""))
        binding.loadingLayout.loadingAnim.repeatCount = ValueAnimator.INFINITE
        binding.loadingLayout.loadingAnim.playAnimation()

        loadingAdapter.setData(
            listOf(
                LoadingState(StringDecoder.decode("")),
                LoadingState(StringDecoder.decode("")),
                LoadingState(StringDecoder.decode("")),
                LoadingState(StringDecoder.decode("")),
                LoadingState(StringDecoder.decode(""))
            )
        )
        loadingAdapter.attach(this)
        viewModel.loadAndShowRewardAd(this, StringDecoder.decode("")) {
            // If the ad callback arrives while the activity is paused or stopped, setupPage waits
            // until it resumes.
            lifecycleScope.launchWhenResumed {
                setupPage()
            }
        }
        // Each new item replaces the button listener, so a click applies the latest item and
        // finishes without navigateNext.
        viewModel.guideItemLive.observe(this) { guideItem ->
            binding.guideFinishPage.setNextGuide(guideItem)
            binding.guideFinishPage.setBtnClickListener {
                viewModel.applyGuide(guideItem, fromGuide, StringDecoder.decode(""))
                finish()
            }
        }
    }

    private fun setupFinishPage(pageView: FinishPageView) {
        pageView.setFinishTip(StringDecoder.decode(""))
        val highLightColor = Color.parseColor(StringDecoder.decode(""))
        val finishTitleBuilder = SpannableStringBuilder().apply {
            append(StringDecoder.decode(""))
            // nextInt(10) yields 0 to 9, so the figure shown is 1% to 10%; for example, 6 becomes
            // "7%".
            val protectCount = "${Random().nextInt(10) + 1}%"
            append(protectCount)
            // The span covers only the percentage: with 12 characters before "7%" it runs from 12
            // to 14, and because it is exclusive at its end, the text appended next stays
            // uncoloured.
            setSpan(
                ForegroundColorSpan(highLightColor),
                length - protectCount.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append(StringDecoder.decode(""))
        }
        pageView.setFinishTitle(finishTitleBuilder)
        pageView.setFinishSubTitle(SpannableStringBuilder(StringDecoder.decode("")))
        pageView.setBtnText(StringDecoder.decode(""))

        pageView.loadAndShowFinishFlowAd(this, StringDecoder.decode(""))
    }
}
