/*
 * Shows a finish screen with title, subtitle, tip, a button and an ad area. The String setters and
 * the FinishPageView overrides write to the same views. loadAndShowFinishFlowAd places a
 * reward-loader ad in the ad container, and destroy pauses it.
 */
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

    /**
     * Holds the controller from the latest loadAndShowFinishFlowAd call. It is null until that
     * call and is replaced on each later call.
     */
    private var flowAdController: RewardVideoLoader? = null

    init {
        // With attachToRoot set to true, the inflated layout is added as this FrameLayout's child.
        binding = LayoutFunctionFinishPageBinding.inflate(LayoutInflater.from(context), this, true)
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

    override fun setBtnText(text: String) {
        binding.btn.text = text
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

    override fun loadAndShowFinishFlowAd(activity: Activity, slotId: String) {
        val controller = AdManager2.createRewardLoader(
            activity,
            slotId,
            binding.adContainer
        ) {
            // Reads the field, not the local, so it uses whatever controller is stored when the
            // callback runs.
            flowAdController?.showOnActivity(activity)
        }
        flowAdController = controller
        AdManager2.showWithShake(controller)
    }

    fun destroy() {
        // Only pauses the stored ad. If no ad was requested, this does nothing.
        flowAdController?.pauseAd()
    }
}
