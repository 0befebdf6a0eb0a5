/*
 * Runs a timed scanning screen, then swaps it for a result page that offers the next step.
 * initView reports an event, sets up the loading list and wires the back button. initData binds
 * progress to the percent text and bar, starts the looping animation and fills the loading rows.
 * When the reward ad callback fires, showFinishPage hides the loading layout and shows one of two
 * finish pages chosen by fromGuide. Leaving the screen goes through navigateBack, which the back
 * key allows only once scanDone is true.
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
import kotlin.jvm.JvmField
import unnamed.CollectionUtil
import unnamed.FinishPageView
import unnamed.LoadingState
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.hide
import unnamed.show

@Route(path = "/wifi/WiFiSafeActivity")
class WiFiSafeActivity : AbstractActivity<ActivityWifiSafeBinding>() {

    /**
     * Marked for ARouter injection from the route's extras; it stays false if nothing is injected.
     * It picks which finish page is shown and is passed to every report, guide and exit call.
     */
    @JvmField
    @Autowired
    var fromGuide: Boolean = false

    private val viewModel: FunctionViewModel by viewModels()

    private lateinit var adapter: FunctionLoadingAdapter

    /**
     * Set only in showFinishPage and never reset, so the back key stays disabled for the whole
     * scan.
     */
    private var scanDone: Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        // Both pages are destroyed whichever one was shown.
        binding.guideFinishPage.destroy()
        binding.finishPage.destroy()
    }

    // 扫描完成前屏蔽返回键
    override fun onBackPressed() {
        if (scanDone) {
            // super.onBackPressed is never called, so even after the scan the system back key
            // leaves only through the view model.
            navigateBack()
        }
    }

    private fun navigateBack() {
        viewModel.finishGuide(this, fromGuide, StringDecoder.decode(""))
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWifiSafeBinding {
        return ActivityWifiSafeBinding.inflate(inflater)
    }

    override fun initView() {
        viewModel.reportEvent(fromGuide, StringDecoder.decode(""))
        StatusBarHelper.setStatusBarColorInt(this, false)

        binding.loadingLayout.loadingList.run {
            // The qualified this is needed because inside run an unqualified adapter means the
            // RecyclerView's own property.
            this@WiFiSafeActivity.adapter = FunctionLoadingAdapter()
            layoutManager = LinearLayoutManager(this@WiFiSafeActivity)
            adapter = this@WiFiSafeActivity.adapter
        }

        binding.backButton.setOnClickListener {
            navigateBack()
        }
    }

    override fun initData() {
        //进度
        viewModel.progressLive.observe(this) { progress ->
            binding.loadingLayout.percentText.text = viewModel.buildPercentText(StringDecoder.decode(""), progress)
            binding.loadingLayout.progressBar.progress = progress
        }
        // The observer is registered before progress starts, so each emitted value updates both
        // the text and the bar.
        viewModel.startProgress()

        //加载动画
        binding.loadingLayout.run {
            subtitleText.text = StringDecoder.decode("")
            titleText.text = StringDecoder.decode("")

            loadingAnim.setAnimation(StringDecoder.decode(""))
            // A value of -1 keeps the animation looping until showFinishPage pauses it.
            loadingAnim.repeatCount = -1
            loadingAnim.playAnimation()
        }

        //扫描结果
        adapter.setData(
                CollectionUtil.arraysAsList(
                        LoadingState(StringDecoder.decode("")),
                        LoadingState(StringDecoder.decode("")),
                        LoadingState(StringDecoder.decode("")),
                        LoadingState(StringDecoder.decode("")),
                        LoadingState(StringDecoder.decode(""))
                )
        )
        adapter.attach(this)

        //显示结果
        viewModel.loadAndShowRewardAd(this, StringDecoder.decode("")) {
            // Waiting for the resumed state means a callback that fires while another screen
            // covers this one switches pages only after the user returns.
            lifecycleScope.launchWhenResumed {
                showFinishPage()
            }
        }

        //引导项
        viewModel.guideItemLive.observe(this) { guide ->
            binding.guideFinishPage.setNextGuide(guide)
            // The listener is replaced on each emission, so a click applies the latest guide item
            // and then closes the screen.
            binding.guideFinishPage.setBtnClickListener {
                viewModel.applyGuide(guide, fromGuide, StringDecoder.decode(""))
                finish()
            }
        }
    }


    private fun showFinishPage() {
        viewModel.reportEvent(fromGuide, StringDecoder.decode(""))
        // Set first so the back key and back button work from this point on.
        scanDone = true

        //加载插屏
        viewModel.loadAndShowInsertAd(this, StringDecoder.decode(""))
        binding.backButton.show()
        binding.loadingLayout.root.hide()

        binding.loadingLayout.loadingAnim.pauseAnimation()

        if (this.fromGuide) {
            binding.guideFinishPage.show()
            initFinishPage(binding.guideFinishPage)
            // A guide is requested only when the count is positive; any result arrives through the
            // guideItemLive observer set up in initData.
            if (FunctionViewModel.guideCount() > 0) {
                viewModel.loadGuide(this, fromGuide, StringDecoder.decode(""))
            }
        } else binding.finishPage.run {
            show()
            setBtnClickListener {
                navigateBack()
            }
            initFinishPage(this)
        }
    }

    private fun initFinishPage(page: FinishPageView) {
        page.setFinishTip(StringDecoder.decode(""))
        val highlightColor = Color.parseColor(StringDecoder.decode(""))

        // 标题中随机数字高亮
        val title = SpannableStringBuilder()
        title.append(StringDecoder.decode(""))
        // nextInt(20) returns 0 to 19, so count runs from 1 to 20; for example, a draw of 6 gives
        // "7".
        val count = (Random().nextInt(20) + 1).toString()
        title.append(count)
        // The span covers only the digits just appended: with a title length of 12 and count "7",
        // it spans 11 to 12. Because the span is exclusive at both ends, text appended next is not
        // colored.
        title.setSpan(ForegroundColorSpan(highlightColor), title.length - count.length, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        title.append(StringDecoder.decode(""))
        page.setFinishTitle(title)

        val subTitle = SpannableStringBuilder()
        subTitle.append(StringDecoder.decode(""))
        val highlight = StringDecoder.decode("")
        subTitle.append(highlight)
        // The same rule applies here: only the last appended segment takes the highlight color.
        subTitle.setSpan(ForegroundColorSpan(highlightColor), subTitle.length - highlight.length, subTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        page.setFinishSubTitle(subTitle)

        page.setBtnText(StringDecoder.decode(""))
        page.loadAndShowFinishFlowAd(this, StringDecoder.decode(""))
    }

}
