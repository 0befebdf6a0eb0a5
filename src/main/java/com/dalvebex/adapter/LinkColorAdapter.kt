package com.dalvebex.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import unnamed.ColorSettingKeys

/**
 * A row of colour swatches (the slots of [ColorSettingKeys.palette]); the selected slot is ringed.
 * A tap reports the slot index.
 */
class LinkColorAdapter(private val onClick: (Int) -> Unit) : RecyclerView.Adapter<LinkColorAdapter.SwatchHolder>() {

    class SwatchHolder(val frame: FrameLayout, val swatch: View) : RecyclerView.ViewHolder(frame)

    private val swatchColors = ColorSettingKeys.palette()
    private val flags = MutableList(swatchColors.size) { false }

    /** Marks one slot as the selected one. */
    fun select(type: Int) {
        for (i in flags.indices) flags[i] = i == type
        notifyDataSetChanged()
    }

    /** Sets the selection flags, one per slot. */
    fun setFlags(selected: MutableList<Boolean>) {
        for (i in flags.indices) flags[i] = selected.getOrElse(i) { false }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = swatchColors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwatchHolder {
        val density = parent.resources.displayMetrics.density
        val size = (36 * density).toInt()
        val frame = FrameLayout(parent.context)
        frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size + (8 * density).toInt())
        val swatch = View(parent.context)
        frame.addView(swatch, FrameLayout.LayoutParams(size, size, android.view.Gravity.CENTER))
        return SwatchHolder(frame, swatch)
    }

    override fun onBindViewHolder(holder: SwatchHolder, position: Int) {
        val density = holder.frame.resources.displayMetrics.density
        holder.swatch.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(swatchColors[position])
            if (flags[position]) {
                setStroke((3 * density).toInt(), Color.parseColor("#2F80ED"))
            } else {
                setStroke((1 * density).toInt(), Color.parseColor("#DDDDDD"))
            }
        }
        holder.frame.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }
}
