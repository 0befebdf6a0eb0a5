package com.calvevan.major.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's dialogs: shows the view binding in a full-width window on a transparent
 * background, inset by [getDialogPadding] on both sides, then runs initView and initData.
 */
abstract class BaseFragmentDialog<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData() {}

    /** Horizontal inset of the dialog window, in pixels. */
    open fun getDialogPadding(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val padding = getDialogPadding()
            decorView.setPadding(padding, 0, padding, 0)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
