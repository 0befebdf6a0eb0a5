// Stand-in for the maker's private privacy-dialog library: the ZhenHa style, shown as the common dialog.
package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

class ZhenHaPrivacyDialog : AbstractPrivacyDialog<ZhenHaPrivacyDialog>()
