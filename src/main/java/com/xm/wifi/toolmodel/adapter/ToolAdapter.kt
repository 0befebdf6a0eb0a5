/*
 * Drives a RecyclerView of six fixed tool cards and passes the caller's action to each card. The
 * list is built once with every item in the exception state, and three of them carry a random
 * number string. The update and reset methods find an item by its type, change it in place to the
 * normal state and notify only that row, so onBindViewHolder redraws it. The list never changes
 * size or order, so row positions stay stable between calls.
 */
package com.xm.wifi.toolmodel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xm.wifi.R
import com.xm.wifi.databinding.RecycleItemHomeToolBinding
import com.xm.wifi.toolmodel.adapter.holder.ToolItemViewHolder
import com.xm.wifi.toolmodel.type.ItemState
import com.xm.wifi.toolmodel.type.ToolType
import unnamed.ToolItem
import java.util.Random

/**
 * The action is never called here. It is handed to every holder on bind together with that row's
 * item.
 */
class ToolAdapter(private val action: (item: ToolItem) -> Unit) :
    RecyclerView.Adapter<ToolItemViewHolder>() {

    //默认数据
    private val tools = listOf(
        ToolItem(
            ToolType.TYPE_SPEED_UP,
            "",
            R.drawable.wifi_icon_guide_speed_up,
            (Random().nextInt(200) + 100).toString(),
            "",
            "",
            "",
            ItemState.STATE_EXCEPTION
        ),
        ToolItem(
            ToolType.TYPE_TRAFFIC_SAFE,
            "",
            R.drawable.wifi_icon_guide_traffic_safe,
            (Random().nextInt(8) + 3).toString(),
            "",
            "",
            "",
            ItemState.STATE_EXCEPTION
        ),
        ToolItem(
            ToolType.TYPE_WIFI_DEFEND,
            "",
            R.drawable.wifi_icon_guide_wifi_defend,
            "",
            "",
            "",
            "",
            ItemState.STATE_EXCEPTION
        ),
        ToolItem(
            ToolType.TYPE_SIGNAL_OPT,
            "",
            R.drawable.wifi_icon_guide_signal_opt,
            "",
            "",
            "",
            "",
            ItemState.STATE_EXCEPTION,
        ),
        ToolItem(
            ToolType.TYPE_WIFI_BODYGUARD,
            "",
            R.drawable.wifi_icon_guide_wifi_bodyguard,
            "",
            "",
            "",
            "",
            ItemState.STATE_EXCEPTION
        ),
        ToolItem(
            ToolType.TYPE_NETWORK_SAFE,
            "",
            R.drawable.wifi_icon_guide_network_safe,
            (Random().nextInt(10) + 1).toString(),
            "",
            "",
            "",
            ItemState.STATE_EXCEPTION
        ),
    )

    /**
     * The list is fixed at construction, so this is always six.
     */
    override fun getItemCount(): Int = tools.size

    fun updateSpeedUp() {
        // If no item has this type, the safe call skips the update and nothing is notified.
        tools.firstOrNull { it.type == ToolType.TYPE_SPEED_UP }?.also { tool ->
            tool.state = ItemState.STATE_NORMAL
            // nextInt(40) returns 0 to 39, so the title becomes a number from 10 to 49, for
            // example 7 + 10 = "17".
            tool.title = (Random().nextInt(40) + 10).toString()
            // The item was just taken from the list, so indexOf returns a valid row. Without this
            // notify, the old row would stay on screen.
            notifyItemChanged(tools.indexOf(tool))
        }
    }

    fun resetSignalOpt() {
        tools.firstOrNull { it.type == ToolType.TYPE_SIGNAL_OPT }?.also { tool ->
            tool.state = ItemState.STATE_NORMAL
            // Clears the title and leaves the item's other fields unchanged.
            tool.title = ""
            notifyItemChanged(tools.indexOf(tool))
        }
    }

    fun resetWifiBodyguard() {
        tools.firstOrNull { it.type == ToolType.TYPE_WIFI_BODYGUARD }?.also { tool ->
            tool.state = ItemState.STATE_NORMAL
            tool.title = ""
            notifyItemChanged(tools.indexOf(tool))
        }
    }

    fun resetNetworkSafe() {
        tools.firstOrNull { it.type == ToolType.TYPE_NETWORK_SAFE }?.also { tool ->
            tool.state = ItemState.STATE_NORMAL
            tool.title = ""
            notifyItemChanged(tools.indexOf(tool))
        }
    }

    fun resetWifiDefend() {
        tools.firstOrNull { it.type == ToolType.TYPE_WIFI_DEFEND }?.also { tool ->
            tool.state = ItemState.STATE_NORMAL
            tool.title = ""
            // This reset is the only one that also clears tip.
            tool.tip = ""
            notifyItemChanged(tools.indexOf(tool))
        }
    }

    fun resetTrafficSafe() {
        tools.firstOrNull { it.type == ToolType.TYPE_TRAFFIC_SAFE }?.also { tool ->
            tool.state = ItemState.STATE_NORMAL
            tool.title = ""
            notifyItemChanged(tools.indexOf(tool))
        }
    }

    /**
     * viewType is ignored, so every row inflates the same layout. It is not attached to the parent
     * because the RecyclerView adds rows itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ToolItemViewHolder = ToolItemViewHolder(
        RecycleItemHomeToolBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ToolItemViewHolder, position: Int) {
        // position indexes straight into tools, which is safe while getItemCount matches the list
        // size.
        holder.bind(tools[position], action)
    }
}
