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
import unnamed.gone
import unnamed.show

/**
 * 网络安全检测页，guideMode 为 true 时结束后展示引导完成页，否则展示普通完成页。
 */
@Route(path = "/wifi/TrafficSafeActivity")
class TrafficSafeActivity : AbstractActivity<ActivityWifiSafeBinding>() {

    @JvmField
    @Autowired
    var guideMode: Boolean = false

    private val viewModel: FunctionViewModel by viewModels()
    private lateinit var adapter: FunctionLoadingAdapter
    private var exitRequested: Boolean = false

    override fun inflateBinding(inflater: LayoutInflater): ActivityWifiSafeBinding {
        return ActivityWifiSafeBinding.inflate(inflater)
    }

    override fun initData() {
        viewModel.progressLiveData.observe(this) { value ->
            binding.loadingView.progress.text = viewModel.formatProgress(StringDecoder.decode(""), value)
            binding.loadingView.progressbar.setProgress(value)
        }
        viewModel.startProgress()
        binding.loadingView.title.text = StringDecoder.decode("")
        binding.loadingView.tip.text = StringDecoder.decode("")
        binding.loadingView.animationView.setAnimation(StringDecoder.decode(""))
        binding.loadingView.animationView.repeatCount = ValueAnimator.INFINITE
        binding.loadingView.animationView.playAnimation()
        adapter.submit(
            listOf(
                LoadingState(StringDecoder.decode("")),
                LoadingState(StringDecoder.decode("")),
                LoadingState(StringDecoder.decode("")),
                LoadingState(StringDecoder.decode(""))
            )
        )
        adapter.setDensity(this)
        viewModel.onFinish(this, StringDecoder.decode("")) {
            lifecycleScope.launchWhenResumed {
                finishFlow()
            }
        }
        viewModel.nextGuideLiveData.observe(this) { item ->
            binding.finishGuide.nextGuide = item
            binding.finishGuide.setBtnClickListener {
                viewModel.openGuide(item, guideMode, StringDecoder.decode(""))
                finish()
            }
        }
    }

    private fun setupFinishPage(page: FinishPageView) {
        page.setFinishTip(StringDecoder.decode(""))
        val color = Color.parseColor(StringDecoder.decode(""))
        val ss = SpannableStringBuilder().apply {
            append(StringDecoder.decode(""))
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
        page.attachLifecycle(this, StringDecoder.decode(""))
    }

    override fun initView() {
        viewModel.bindProcess(guideMode, StringDecoder.decode(""))
        StatusBarHelper.setLightStatusBar(this, false)
        adapter = FunctionLoadingAdapter()
        binding.loadingView.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.loadingView.recyclerView.adapter = adapter
        binding.back.setOnClickListener {
            leaveGuide()
        }
    }

    private fun leaveGuide() {
        viewModel.handleBackPress(this, guideMode, StringDecoder.decode(""))
    }

    override fun onBackPressed() {
        // 检测结束前屏蔽返回键
        if (exitRequested) {
            leaveGuide()
        }
    }

    private fun finishFlow() {
        viewModel.bindProcess(guideMode, StringDecoder.decode(""))
        exitRequested = true
        viewModel.cancelProgress(this, StringDecoder.decode(""))
        binding.back.show()
        binding.loadingView.root.gone()
        binding.loadingView.animationView.cancelAnimation()
        if (guideMode) {
            binding.finishGuide.show()
            setupFinishPage(binding.finishGuide)
            val remain = FunctionViewModel.nextGuideCountdown()
            if (remain > 0) {
                viewModel.startNextGuideCountdown(this, guideMode, StringDecoder.decode(""))
            }
        } else {
            binding.finish.show()
            binding.finish.setBtnClickListener {
                leaveGuide()
            }
            setupFinishPage(binding.finish)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.finishGuide.destroy()
        binding.finish.destroy()
    }
}
