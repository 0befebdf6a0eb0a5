/*
 * Lenient number parsing: null, empty or unparsable text gives 0, and parseDpToPx converts the
 * parsed float from dp to pixels.
 */
package unnamed

import com.blankj.utilcode.util.SizeUtils

internal fun String.parseDpToPx() = SizeUtils.dp2px(this.parseFloatOrZero())

internal fun String?.parseIntOrZero(): Int {
    return try {
        if (this.isNullOrEmpty()) 0 else this.toInt()
    } catch (e: Exception) {
        0
    }
}

internal fun String?.parseFloatOrZero(): Float {
    return try {
        if (this.isNullOrEmpty()) 0.0f else this.toFloat()
    } catch (e: Exception) {
        0.0f
    }
}
