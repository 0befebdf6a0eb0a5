package com.dalvebex.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.calvevan.major.base.dialog.BaseFragmentDialog
import com.talladex.expos.R
import com.talladex.expos.databinding.LinkFlowDialogBinding
import com.xm.module_fake.clock.database.ClockBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ClockDatabaseHolder

/** Asks before deleting a clock; confirm removes its row (the clock lists follow the table). */
class LinkDeleteClock : BaseFragmentDialog<LinkFlowDialogBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LinkFlowDialogBinding =
        LinkFlowDialogBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        val clock = arguments?.getSerializable(KEY_CLOCK) as? ClockBean
        binding.tvTitle.setText(R.string.link_delete_title)
        binding.tvTip.text = (clock?.name ?: "") + "\n" + getString(R.string.link_delete_tip)
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvConfirm.setOnClickListener {
            if (clock != null) {
                val context = requireContext().applicationContext
                // Room refuses the main thread; the write outlives this dialog.
                CoroutineScope(Dispatchers.IO).launch {
                    ClockDatabaseHolder.getDatabase(context)?.clockDao()?.deleteClock(clock)
                }
            }
            dismissAllowingStateLoss()
        }
    }

    override fun getDialogPadding(): Int = resources.getDimensionPixelOffset(R.dimen.base_dp_16)

    companion object {
        private const val KEY_CLOCK = "clock"

        fun show2(
            manager: FragmentManager,
            id: Int,
            name: String,
            isCountDown: Boolean,
            time: String,
            goneTime: String,
            backgroundRes: Int,
            backgroundColor: Int,
            textColor: Int
        ) {
            val dialog = LinkDeleteClock()
            dialog.arguments = Bundle().apply {
                putSerializable(
                    KEY_CLOCK,
                    ClockBean(id, name, isCountDown, time, goneTime, backgroundRes, backgroundColor, textColor)
                )
            }
            dialog.show(manager, "LinkDeleteClock")
        }
    }
}
