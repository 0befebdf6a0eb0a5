// Stand-in for the maker's private privacy-dialog library: the Longlong style, shown as the common dialog.
package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

class LonglongPrivacyDialog : AbstractPrivacyDialog<LonglongPrivacyDialog>()
