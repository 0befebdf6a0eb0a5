package com.dalvebex.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.calvevan.major.base.dialog.BaseFragmentDialog
import com.talladex.expos.R
import com.talladex.expos.databinding.LinkFlowDialogBinding

/** A title, a message and a confirm button; confirm closes the dialog and runs the action. */
class LinkFlowDialog : BaseFragmentDialog<LinkFlowDialogBinding>() {

    private var onConfirm: (() -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LinkFlowDialogBinding =
        LinkFlowDialogBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        // recreated by the system, the dialog has lost its action: it closes instead of showing a confirm that does nothing
        if (onConfirm == null) dismissAllowingStateLoss()
        binding.tvTitle.text = arguments?.getString(KEY_TITLE) ?: ""
        binding.tvTip.text = arguments?.getString(KEY_CONTENT) ?: ""
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvConfirm.setOnClickListener {
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }
    }

    override fun getDialogPadding(): Int = resources.getDimensionPixelOffset(R.dimen.base_dp_16)

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_CONTENT = "content"

        fun show(manager: FragmentManager, title: String, content: String, onConfirm: () -> Unit) {
            val dialog = LinkFlowDialog()
            dialog.onConfirm = onConfirm
            dialog.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_CONTENT, content)
            }
            dialog.show(manager, "LinkFlowDialog")
        }
    }
}
