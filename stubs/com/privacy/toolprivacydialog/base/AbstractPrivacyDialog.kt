// Stand-in for the maker's private privacy-dialog library (com.privacy.toolprivacydialog, not served by any
// registry): one plain dialog instead of its per-brand layouts, with the same four choices.
package com.privacy.toolprivacydialog.base

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.xm.wifi.R
import unnamed.PrivacyDialogManager

/** Privacy consent dialog: links to the user agreement and privacy policy, agree / disagree. */
abstract class AbstractPrivacyDialog<T> : DialogFragment() {
    private var listener: PrivacyDialogManager.PrivacyDialogListener? = null

    fun setListener(listener: PrivacyDialogManager.PrivacyDialogListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val context = requireContext()
        val links = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                setText(R.string.infra_user_agreement)
                setOnClickListener { listener?.onUserAgreementClick() }
            })
            addView(TextView(context).apply {
                setText(R.string.infra_privacy_policy)
                setOnClickListener { listener?.onPrivacyLinkClick() }
            })
        }
        return AlertDialog.Builder(context)
            .setTitle(R.string.infra_privacy_title)
            .setView(links)
            .setPositiveButton(R.string.infra_agree) { _, _ -> listener?.onAgree() }
            .setNegativeButton(R.string.infra_disagree) { _, _ -> listener?.onDisagree() }
            .create()
    }
}
