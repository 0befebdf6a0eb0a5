package unnamed

import android.app.Activity
import android.text.SpannableStringBuilder

/** The result page a tool page ends on: texts, button label and a flow ad under them. */
interface FinishPageView {
    fun setBtnText(str: String)
    fun setFinishSubTitle(str: SpannableStringBuilder)
    fun setFinishTip(str: String)
    fun setFinishTitle(str: SpannableStringBuilder)
    fun loadAndShowFinishFlowAd(activity: Activity, slotId: String)
}
