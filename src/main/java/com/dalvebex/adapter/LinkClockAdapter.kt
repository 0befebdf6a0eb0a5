package com.dalvebex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talladex.expos.databinding.LinkRecycleItemClockBinding
import com.xm.module_fake.clock.database.ClockBean
import unnamed.ColorSettingKeys
import unnamed.TimeUtil

/**
 * The clock tab's list: one card per clock with its name, date and day count (days left for a
 * countdown, days since for an anniversary), in the clock's own colours. A tap hands the clock on.
 */
class LinkClockAdapter(private val onClick: (ClockBean) -> Unit) :
    ListAdapter<ClockBean, LinkClockAdapter.ClockHolder>(DIFF) {

    class ClockHolder(val binding: LinkRecycleItemClockBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClockHolder =
        ClockHolder(LinkRecycleItemClockBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ClockHolder, position: Int) {
        val clock = getItem(position)
        holder.binding.run {
            tvTimeTitle.text = clock.name
            tvTime.text = clock.time
            tvTotal.text = if (clock.isCountDown) "还有" else "已经"
            tvDay.text = TimeUtil.dayCount(clock.goneTime, clock.isCountDown).toString()
            // -2 means the default colour
            val textColor = if (clock.textColor == -2) ColorSettingKeys.defaultTextColor() else clock.textColor
            tvTimeTitle.setTextColor(textColor)
            tvTotal.setTextColor(textColor)
            tvUnit.setTextColor(textColor)
            if (clock.backgroundRes != 0) {
                clClock.background = ContextCompat.getDrawable(root.context, clock.backgroundRes)
            } else {
                clClock.setBackgroundColor(
                    if (clock.backgroundColor == -2) ColorSettingKeys.defaultBgColor() else clock.backgroundColor
                )
            }
            root.setOnClickListener { onClick(clock) }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ClockBean>() {
            override fun areItemsTheSame(oldItem: ClockBean, newItem: ClockBean) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ClockBean, newItem: ClockBean) = oldItem == newItem
        }
    }
}
