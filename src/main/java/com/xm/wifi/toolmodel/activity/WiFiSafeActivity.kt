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
import unnamed.ViewUtils

@Route(path = "/wifi/WiFiSafeActivity")
class WiFiSafeActivity : AbstractActivity<ActivityWifiSafeBinding>() {

    @JvmField
    @Autowired
    var fromGuide: Boolean = false

    private val viewModel: FunctionViewModel by viewModels()

    private lateinit var adapter: FunctionLoadingAdapter

    private var scanDone: Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        binding.buttonFinishGuide.destroy()
        binding.buttonFinish.destroy()
    }

    // 扫描完成前屏蔽返回键
    override fun onBackPressed() {
        if (scanDone) {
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

        binding.loading.recyclerView.run {
            this@WiFiSafeActivity.adapter = FunctionLoadingAdapter()
            layoutManager = LinearLayoutManager(this@WiFiSafeActivity)
            adapter = this@WiFiSafeActivity.adapter
        }

        binding.imageBack.setOnClickListener {
            navigateBack()
        }
    }

    override fun initData() {
        //进度
        viewModel.guideItemLiveData.observe(this) { progress ->
            binding.loading.textViewTitle.text = viewModel.formatTitle(StringDecoder.decode(""), progress)
            binding.loading.progressBarTask.progress = progress
        }
        viewModel.startProgress()

        //加载动画
        binding.loading.run {
            textViewBottom.text = StringDecoder.decode("")
            tvProgressTitle.text = StringDecoder.decode("")

            lottieKyp.setAnimation(StringDecoder.decode(""))
            lottieKyp.repeatCount = -1
            lottieKyp.playAnimation()
        }

        //扫描结果
        adapter.updateItems(
                CollectionUtil.arraysAsList(
                        LoadingState(StringDecoder.decode("")),
                        LoadingState(StringDecoder.decode("")),
                        LoadingState(StringDecoder.decode("")),
                        LoadingState(StringDecoder.decode("")),
                        LoadingState(StringDecoder.decode(""))
                )
        )
        adapter.startLoading(this)

        //显示结果
        viewModel.launchFinish(this, StringDecoder.decode("")) {
            lifecycleScope.launchWhenResumed {
                showFinishPage()
            }
        }

        //引导项
        viewModel.guideLiveData.observe(this) { guide ->
            binding.buttonFinishGuide.setNextGuide(guide)
            binding.buttonFinishGuide.setBtnClickListener {
                viewModel.onGuideClick(guide, fromGuide, StringDecoder.decode(""))
                finish()
            }
        }
    }


    private fun showFinishPage() {
        viewModel.reportEvent(fromGuide, StringDecoder.decode(""))
        scanDone = true

        //加载插屏
        viewModel.loadAndShowInsertAd(this, StringDecoder.decode(""))
        ViewUtils.showYes(binding.imageBack)
        ViewUtils.showNo(binding.loading.root)

        binding.loading.lottieKyp.pauseAnimation()

        if (this.fromGuide) {
            ViewUtils.showYes(binding.buttonFinishGuide)
            initFinishPage(binding.buttonFinishGuide)
            if (FunctionViewModel.AD_REFRESH_COUNT > 0) {
                viewModel.startAdRefresh(this, fromGuide, StringDecoder.decode(""))
            }
        } else binding.buttonFinish.run {
            ViewUtils.showYes(this)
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
        val count = (Random().nextInt(20) + 1).toString()
        title.append(count)
        title.setSpan(ForegroundColorSpan(highlightColor), title.length - count.length, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        title.append(StringDecoder.decode(""))
        page.setFinishTitle(title)

        val subTitle = SpannableStringBuilder()
        subTitle.append(StringDecoder.decode(""))
        val highlight = StringDecoder.decode("")
        subTitle.append(highlight)
        subTitle.setSpan(ForegroundColorSpan(highlightColor), subTitle.length - highlight.length, subTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        page.setFinishSubTitle(subTitle)

        page.setBtnText(StringDecoder.decode(""))
        page.initAdData(this, StringDecoder.decode(""))
    }

}
