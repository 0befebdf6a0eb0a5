/*
 * Shows a finish screen that also presents a next guide item, with title, subtitle, tip, guide and
 * ad views. setNextGuide fills the guide icon, name, description and button text from a
 * FunctionViewModel.GuideItem. Because of that, setBtnText ignores its input.
 * loadAndShowFinishFlowAd puts a reward-loader ad in the container view and keeps its controller
 * so destroy can pause it.
 */
package com.xm.wifi.toolmodel.view

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.xm.wifi.databinding.LayoutFunctionGuideFinishPageBinding
import com.xm.wifi.toolmodel.vm.FunctionViewModel
import unnamed.AdManager2
import unnamed.FinishPageView
import unnamed.RewardVideoLoader
import unnamed.ViewUtils2

class FunctionGuideFinishPage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), FinishPageView {

    private val binding: LayoutFunctionGuideFinishPageBinding

    /**
     * Null until loadAndShowFinishFlowAd runs. Each call replaces the stored controller.
     */
    private var flowAdController: RewardVideoLoader? = null

    init {
        binding = LayoutFunctionGuideFinishPageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setBtnClickListener(listener: View.OnClickListener) {
        binding.btn.setOnClickListener(listener)
    }

    fun setFinishSubTitle(text: String) {
        binding.subTitle.text = text
    }

    fun setFinishTitle(text: String) {
        binding.title.text = text
    }

    override fun setFinishSubTitle(text: SpannableStringBuilder) {
        binding.subTitle.text = text
    }

    override fun setFinishTip(text: String) {
        binding.tip.text = text
    }

    override fun setFinishTitle(text: SpannableStringBuilder) {
        binding.title.text = text
    }

    /**
     * The button label set here stays in place, because setBtnText does nothing.
     */
    fun setNextGuide(guideItem: FunctionViewModel.GuideItem) {
        ViewUtils2.show(binding.nextGuideLayout)
        binding.icon.setImageResource(guideItem.iconRes)
        binding.name.setText(guideItem.title)
        binding.desc.setText(guideItem.tip)
        binding.btn.setText(guideItem.btnText)
    }

    override fun setBtnText(text: String) {
        // The button text is set by setNextGuide.
    }

    override fun loadAndShowFinishFlowAd(activity: Activity, slotId: String) {
        val controller = AdManager2.createRewardLoader(
            activity,
            slotId,
            binding.container
        ) {
            // Uses the field, assigned just below, rather than the local controller.
            flowAdController?.showOnActivity(activity)
        }
        flowAdController = controller
        AdManager2.showWithShake(controller)
    }

    fun destroy() {
        // Pauses only. If no ad was requested, nothing happens.
        flowAdController?.pauseAd()
    }
}
