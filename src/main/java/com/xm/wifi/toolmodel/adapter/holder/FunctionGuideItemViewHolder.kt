/*
 * Binds a function-guide card in a RecyclerView list and styles it by the item's state. The normal
 * and exception states both copy the title, description and button text from the item and set the
 * button to pass the item back to the caller's callback. They differ only in the label background,
 * the button background and the button text color. Any other state changes nothing, so a recycled
 * holder keeps whatever the previous bind put on its views, including the click listener.
 */
package com.xm.wifi.toolmodel.adapter.holder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xm.wifi.R
import com.xm.wifi.databinding.RecycleItemGuideFunctionBinding
import com.xm.wifi.toolmodel.type.ItemState
import unnamed.FunctionGuideItem
import unnamed.StringDecoder

class FunctionGuideItemViewHolder(val binding: RecycleItemGuideFunctionBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: FunctionGuideItem, callback: (FunctionGuideItem) -> Unit) {
        when (item.state) {
            ItemState.STATE_NORMAL -> {
                binding.stateLabel.setText(StringDecoder.decode(""))
                binding.stateLabel.setBackgroundResource(R.drawable.wifi_bg_item_function_guide_normal)
                binding.titleView.setText(item.title)
                binding.descView.setText(item.description)
                binding.button.setText(item.buttonText)
                binding.button.setBackgroundResource(R.drawable.shape_corn8_e8ffe9)
                binding.button.setTextColor(Color.parseColor(StringDecoder.decode("")))
                // The lambda captures the item from this bind call, so rebinding replaces the
                // listener and later clicks report only the newly bound item.
                binding.button.setOnClickListener { view: View? ->
                    callback.invoke(item)
                }
            }

            ItemState.STATE_EXCEPTION -> {
                binding.stateLabel.setText(StringDecoder.decode(""))
                binding.stateLabel.setBackgroundResource(R.drawable.wifi_bg_item_function_guide_exception)
                binding.titleView.setText(item.title)
                binding.descView.setText(item.description)
                binding.button.setText(item.buttonText)
                binding.button.setBackgroundResource(R.drawable.shape_corn8_ff5a3a)
                // Unlike the normal branch, which parses its button color from a decoded string,
                // the exception button uses plain white text.
                binding.button.setTextColor(Color.WHITE)
                binding.button.setOnClickListener { view: View? ->
                    callback.invoke(item)
                }
            }

            else -> {}
        }
    }
}
