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
        binding.icon.setImageResource(item.getIconRes())
        binding.name.setText(item.getName())
        binding.button.setText(item.getBtnText())
        binding.tip.setText(item.getTip())
        binding.title.setText(item.getTitle())
        binding.unit.setText(item.getUnit())
        if (TextUtils.isEmpty(item.getUnit())) {
            ViewUtils2.hide(binding.unit)
        } else {
            ViewUtils2.show(binding.unit)
        }
        binding.button.setOnClickListener { view: View? ->
            callback.invoke(item)
        }
        if (item.getState() === ItemState.STATE_EXCEPTION) {
            binding.title.setTextColor(Color.parseColor(StringDecoder.decode("")))
        } else {
            binding.title.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }
    }
}
