package com.xm.wifi.toolmodel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.xm.wifi.databinding.RecycleItemFunctionLoadingBinding
import com.xm.wifi.toolmodel.adapter.holder.FunctionLoadingItemViewHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LoadingState

/**
 * The check steps of a tool page. [attach] walks through them while the page is alive: each step
 * spins for [STEP_MILLIS] and then shows as done, the next one starts.
 */
class FunctionLoadingAdapter : RecyclerView.Adapter<FunctionLoadingItemViewHolder>() {

    private val items = ArrayList<LoadingState>()

    fun setData(list: List<LoadingState>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun attach(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            for (index in items.indices) {
                val state = items[index]
                state.isLoading = true
                state.isAnimation = true
                state.duration = STEP_MILLIS
                notifyItemChanged(index)
                delay(STEP_MILLIS)
                state.isLoading = false
                state.isAnimation = false
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionLoadingItemViewHolder =
        FunctionLoadingItemViewHolder(
            RecycleItemFunctionLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: FunctionLoadingItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    companion object {
        private const val STEP_MILLIS = 1500L
    }
}
