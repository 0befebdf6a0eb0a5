package unnamed

import android.app.Activity
import android.text.SpannableStringBuilder

/** The result page a tool page ends on: texts, button label and a flow ad under them. */
interface FinishPageView {
    fun setBtnText(text: String)
    fun setFinishSubTitle(text: SpannableStringBuilder)
    fun setFinishTip(text: String)
    fun setFinishTitle(text: SpannableStringBuilder)
    fun loadAndShowFinishFlowAd(activity: Activity, slotId: String)
}
