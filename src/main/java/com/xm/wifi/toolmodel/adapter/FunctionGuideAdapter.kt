/*
 * Supplies a RecyclerView with four guide cards whose text is built once, at construction, from
 * decoded strings. Each row is inflated from its binding and receives its item plus the shared
 * click callback. The four refresh methods each find one card by type, change its state from
 * STATE_EXCEPTION to STATE_NORMAL, and overwrite its text in place. Each then notifies only that
 * card's position, so only that row rebinds. The list's size and order never change; only the
 * fields of its items are mutated.
 */
package com.xm.wifi.toolmodel.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xm.wifi.databinding.RecycleItemGuideFunctionBinding
import com.xm.wifi.toolmodel.adapter.holder.FunctionGuideItemViewHolder
import com.xm.wifi.toolmodel.type.FunctionGuideItemType
import com.xm.wifi.toolmodel.type.ItemState
import unnamed.FunctionGuideItem
import unnamed.StringDecoder

/**
 * The adapter owns the card data, and the same callback instance is passed to every holder on each
 * bind.
 */
class FunctionGuideAdapter(private val callback: (FunctionGuideItem) -> Unit) :
    RecyclerView.Adapter<FunctionGuideItemViewHolder>() {
    /**
     * The list is assigned once in init and never replaced, so positions stay stable and the
     * refresh methods can locate cards by index.
     */
    private val items: List<FunctionGuideItem>

    /**
     * This is parsed once and shared by the four initial titles; Color.parseColor throws
     * IllegalArgumentException on unrecognized text, which would abort construction.
     */
    private val highlightColor = Color.parseColor(StringDecoder.decode(""))

    init {
        // The span range is computed right after appending the highlight, so it covers exactly the
        // last highLightStr.length characters; a 4-character prefix plus a 3-character highlight
        // gives range 4 to 7.
        val wifiSafeTitle = SpannableStringBuilder("").apply {
            append(StringDecoder.decode(""))
            val highLightStr = StringDecoder.decode("")
            append(highLightStr)
            setSpan(
                ForegroundColorSpan(highlightColor),
                length - highLightStr.length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        val signalOptTitle = SpannableStringBuilder("").apply {
            append(StringDecoder.decode(""))
            val highLightStr = StringDecoder.decode("")
            append(highLightStr)
            setSpan(
                ForegroundColorSpan(highlightColor),
                length - highLightStr.length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        val trafficSafeTitle = SpannableStringBuilder("").apply {
            append(StringDecoder.decode(""))
            val highLightStr = StringDecoder.decode("")
            append(highLightStr)
            setSpan(
                ForegroundColorSpan(highlightColor),
                length - highLightStr.length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // This suffix is appended after the span is set, and an exclusive-exclusive span does
            // not grow over text added at its end, so the suffix stays uncolored.
            append(StringDecoder.decode(""))
        }
        val wifiDefendTitle = SpannableStringBuilder("").apply {
            append(StringDecoder.decode(""))
            val highLightStr = StringDecoder.decode("")
            append(highLightStr)
            setSpan(
                ForegroundColorSpan(highlightColor),
                length - highLightStr.length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            append(StringDecoder.decode(""))
        }
        // The list order sets the display order, so the defend card is shown first even though its
        // title is built last; every card starts in STATE_EXCEPTION.
        items = listOf(
            FunctionGuideItem(
                type = FunctionGuideItemType.TYPE_WIFI_DEFEND,
                wifiDefendTitle,
                description = StringDecoder.decode(""),
                buttonText = StringDecoder.decode(""),
                state = ItemState.STATE_EXCEPTION
            ),
            FunctionGuideItem(
                type = FunctionGuideItemType.TYPE_WIFI_SAFE,
                wifiSafeTitle,
                description = StringDecoder.decode(""),
                buttonText = StringDecoder.decode(""),
                state = ItemState.STATE_EXCEPTION
            ),
            FunctionGuideItem(
                type = FunctionGuideItemType.TYPE_SIGNAL_OPT,
                signalOptTitle,
                description = StringDecoder.decode(""),
                buttonText = StringDecoder.decode(""),
                state = ItemState.STATE_EXCEPTION
            ),
            FunctionGuideItem(
                type = FunctionGuideItemType.TYPE_TRAFFIC_SAFE,
                trafficSafeTitle,
                description = StringDecoder.decode(""),
                buttonText = StringDecoder.decode(""),
                state = ItemState.STATE_EXCEPTION
            ),
        )
    }

    /**
     * This is always four, because items is never resized.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FunctionGuideItemViewHolder, position: Int) {
        // The position indexes straight into items, and the holder gets the item together with the
        // callback.
        holder.bind(items[position], callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionGuideItemViewHolder {
        // Passing false for attachToParent leaves attaching the row to RecyclerView.
        return FunctionGuideItemViewHolder(
            RecycleItemGuideFunctionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun refreshWifiSafe() {
        // If no card has this type, firstOrNull returns null and the method does nothing; calling
        // it again just rewrites the same values and notifies again.
        items.firstOrNull { it.type == FunctionGuideItemType.TYPE_WIFI_SAFE }?.let {
            it.state = ItemState.STATE_NORMAL
            // The new title is plain text with no span, replacing the highlighted one.
            it.title = SpannableStringBuilder(StringDecoder.decode(""))
            it.description = StringDecoder.decode("")
            it.buttonText = StringDecoder.decode("")
            // Notifying just this position makes RecyclerView rebind one row, which then reads the
            // mutated fields.
            notifyItemChanged(items.indexOf(it))
        }
    }

    fun refreshWifiDefend() {
        items.firstOrNull { it.type == FunctionGuideItemType.TYPE_WIFI_DEFEND }?.let {
            it.state = ItemState.STATE_NORMAL
            it.title = SpannableStringBuilder(StringDecoder.decode(""))
            it.description = StringDecoder.decode("")
            it.buttonText = StringDecoder.decode("")
            notifyItemChanged(items.indexOf(it))
        }
    }

    fun refreshSignalOpt() {
        items.firstOrNull { it.type == FunctionGuideItemType.TYPE_SIGNAL_OPT }?.let {
            it.state = ItemState.STATE_NORMAL
            // Unlike the other refreshes, this one keeps a highlighted tail, built the same way as
            // in init.
            it.title = SpannableStringBuilder("").apply {
                append(StringDecoder.decode(""))
                val highLightStr = StringDecoder.decode("")
                append(highLightStr)
                // This color is parsed anew here instead of reusing highlightColor, so it can
                // differ from the initial highlight.
                setSpan(
                    ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))),
                    length - highLightStr.length,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            it.description = StringDecoder.decode("")
            it.buttonText = StringDecoder.decode("")
            // Only this card's row is rebound.
            notifyItemChanged(items.indexOf(it))
        }
    }

    fun refreshTrafficSafe() {
        items.firstOrNull { it.type == FunctionGuideItemType.TYPE_TRAFFIC_SAFE }?.let {
            it.state = ItemState.STATE_NORMAL
            it.title = SpannableStringBuilder(StringDecoder.decode(""))
            it.description = StringDecoder.decode("")
            it.buttonText = StringDecoder.decode("")
            // The traffic card loses its uncolored suffix and highlight, because the whole title
            // is replaced.
            notifyItemChanged(items.indexOf(it))
        }
    }
}
