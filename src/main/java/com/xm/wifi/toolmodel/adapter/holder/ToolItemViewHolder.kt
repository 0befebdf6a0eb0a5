/*
 * Binds a home tool card. It copies the icon, name, button text, tip, title and unit from the
 * ToolItem and sends button clicks, with the bound item, to the callback. The title color depends
 * only on whether the state is STATE_EXCEPTION, and every other state gets the second color.
 */
package com.xm.wifi.toolmodel.adapter.holder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xm.wifi.databinding.RecycleItemHomeToolBinding
import com.xm.wifi.toolmodel.type.ItemState
import unnamed.StringDecoder
import unnamed.ToolItem
import unnamed.ViewUtils2

class ToolItemViewHolder(val binding: RecycleItemHomeToolBinding) : RecyclerView.ViewHolder(
    binding.root
) {
    fun bind(item: ToolItem, callback: (ToolItem) -> Unit) {
        binding.icon.setImageResource(item.iconRes)
        binding.name.setText(item.toolName)
        binding.button.setText(item.btnText)
        binding.tip.setText(item.tip)
        binding.title.setText(item.title)
        binding.unit.setText(item.unit)
        // TextUtils.isEmpty treats null and zero-length text the same way, so either one hides the
        // unit. The show branch is needed because a recycled holder may have hidden the unit view
        // on an earlier bind.
        if (TextUtils.isEmpty(item.unit)) {
            ViewUtils2.hide(binding.unit)
        } else {
            ViewUtils2.show(binding.unit)
        }
        binding.button.setOnClickListener { view: View? ->
            callback.invoke(item)
        }
        // The color is set in both branches, so a recycled holder never keeps the previous item's
        // title color.
        if (item.state === ItemState.STATE_EXCEPTION) {
            binding.title.setTextColor(Color.parseColor(StringDecoder.decode("")))
        } else {
            binding.title.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }
    }
}
