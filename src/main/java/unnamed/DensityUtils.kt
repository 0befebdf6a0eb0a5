package unnamed

import android.content.res.Resources

/** dp to pixels on the device's display. */
object DensityUtils {

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp2px(dp)
}

val Float.dp: Int
    get() = DensityUtils.dp2px(this)
