/*
 * Shows a loading row with the title from a LoadingState and an icon chosen by whether loading is
 * still running. The icon can also spin. bind either starts a rotation or clears any running one,
 * so a recycled row stops spinning once its state turns animation off.
 */
package com.xm.wifi.toolmodel.adapter.holder

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.RecyclerView
import com.xm.wifi.R
import com.xm.wifi.databinding.RecycleItemFunctionLoadingBinding
import unnamed.LoadingState

class FunctionLoadingItemViewHolder(val binding: RecycleItemFunctionLoadingBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(state: LoadingState) {
        binding.titleText.setText(state.title)
        if (state.isLoading) {
            binding.icon.setImageResource(R.drawable.wifi_icon_item_loading)
        } else {
            binding.icon.setImageResource(R.drawable.wifi_icon_item_finish)
        }
        if (state.isAnimation) {
            startRotateAnimation(binding.icon, state.duration)
        } else {
            binding.icon.clearAnimation()
        }
    }

    fun startRotateAnimation(view: View, duration: Long) {
        // Rotates one full turn around the view's own center, with the pivot at half its width and
        // half its height.
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = duration
        // A repeatCount of 1 plays the rotation twice in total. For example, a duration of 800 ms
        // spins the icon for 1600 ms before it stops.
        rotateAnimation.repeatCount = 1
        view.startAnimation(rotateAnimation)
    }
}
