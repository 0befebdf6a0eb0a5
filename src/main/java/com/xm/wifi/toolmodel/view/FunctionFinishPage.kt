package com.xm.wifi.toolmodel.view

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.xm.wifi.databinding.LayoutFunctionFinishPageBinding
import unnamed.AdManager2
import unnamed.FinishPageView
import unnamed.RewardVideoLoader

class FunctionFinishPage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), FinishPageView {

    private val binding: LayoutFunctionFinishPageBinding

    private var flowAdController: RewardVideoLoader? = null

    init {
        binding = LayoutFunctionFinishPageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setBtnClickListener(listener: View.OnClickListener) {
        binding.btn.setOnClickListener(listener)
    }

    fun setFinishSubTitle(str: String) {
        binding.subTitle.text = str
    }

    fun setFinishTitle(str: String) {
        binding.title.text = str
    }

    override fun setBtnText(str: String) {
        binding.btn.text = str
    }

    override fun setFinishSubTitle(str: SpannableStringBuilder) {
        binding.subTitle.text = str
    }

    override fun setFinishTip(str: String) {
        binding.tip.text = str
    }

    override fun setFinishTitle(str: SpannableStringBuilder) {
        binding.title.text = str
    }

    override fun loadAndShowFinishFlowAd(activity: Activity, slotId: String) {
        val controller = AdManager2.createRewardLoader(
            activity,
            slotId,
            binding.adContainer
        ) {
            flowAdController?.showOnActivity(activity)
        }
        flowAdController = controller
        AdManager2.showWithShake(controller)
    }

    fun destroy() {
        flowAdController?.pauseAd()
    }
}
