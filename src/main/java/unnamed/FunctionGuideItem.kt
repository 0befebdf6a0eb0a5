package unnamed

import android.text.SpannableStringBuilder
import com.xm.wifi.toolmodel.type.FunctionGuideItemType
import com.xm.wifi.toolmodel.type.ItemState

/** One row of the function guide: the check, its texts and whether it still needs the user. */
class FunctionGuideItem(
    val type: FunctionGuideItemType,
    var title: SpannableStringBuilder,
    var description: String,
    var buttonText: String,
    var state: ItemState
)
