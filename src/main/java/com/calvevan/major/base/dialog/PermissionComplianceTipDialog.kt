package com.calvevan.major.base.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The compliance tip shown at the top of the screen while the system asks for a permission: it tells the user
 * why the app asks. The permission helper dismisses it when the request is answered.
 */
class PermissionComplianceTipDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = (16 * resources.displayMetrics.density).toInt()
        return TextView(requireContext()).apply {
            text = arguments?.getString(KEY_MESSAGE).orEmpty()
            setPadding(padding, padding, padding, padding)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.TOP)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        private const val KEY_MESSAGE = "message"

        @JvmField
        val launcher = Launcher()
    }

    /** Shows the tip with its message. */
    class Launcher {
        fun show(manager: FragmentManager, message: String): PermissionComplianceTipDialog {
            val dialog = PermissionComplianceTipDialog()
            dialog.arguments = Bundle().apply { putString(KEY_MESSAGE, message) }
            manager.beginTransaction().add(dialog, PermissionComplianceTipDialog::class.java.name).commitAllowingStateLoss()
            return dialog
        }
    }
}
