/*
 * Small View helpers: visibility toggles, a null-safe click binder that also reports each click to
 * Sensors analytics, and three builders that turn dp and color strings into rounded
 * DrawableCreator backgrounds. Each builder parses every value first and assigns the background
 * last. Any exception is caught, so a bad input leaves the view's existing background untouched.
 */
package unnamed

import android.graphics.Color
import android.view.View
import androidx.annotation.Size
import com.noober.background.drawable.DrawableCreator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 隐藏View
 */
fun hide(view: View?) {
    // A null view is ignored, and the current value is checked so an already hidden view gets no
    // extra write.
    if (view != null && view.visibility != View.GONE) {
        view.visibility = View.GONE
    }
}

/**
 * 显示View
 */
fun show(view: View?) {
    // As in hide, a null view or one that is already visible is left alone.
    if (view != null && view.visibility != View.VISIBLE) {
        view.visibility = View.VISIBLE
    }
}

fun <T : View> T?.setOnClick(next: () -> Unit) {
    // A null receiver gets no listener. The caller's action runs first, then the click is passed
    // to the tracking helper.
    this?.setOnClickListener {
        next()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}

fun setSolidBackground(
    view: View,
    @Size(min = 1) color: String,
    leftTopRad: String,
    rightTopRad: String,
    rightBottomRad: String,
    leftBottomRad: String
) {
    try {
        val builder = DrawableCreator.Builder()
        // Radii go clockwise from the top-left corner, and each is converted from a dp string by
        // parseDpToPx.
        builder.setCornersRadius(
            leftTopRad.parseDpToPx().toFloat(),
            rightTopRad.parseDpToPx().toFloat(),
            rightBottomRad.parseDpToPx().toFloat(),
            leftBottomRad.parseDpToPx().toFloat()
        )
        // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a named color. Anything
        // else throws IllegalArgumentException, which the catch below absorbs.
        builder.setSolidColor((Color.parseColor(color)))
        view.background = builder.build()
    } catch (e: Exception) {
        val errorMessage = StringDecoder.decode("") + e.message
    }
}

fun View.setGradientBackground(
    @Size(min = 1) gra1: String,
    @Size(min = 1) gra2: String,
    leftTopRad: String,
    rightTopRad: String,
    rightBottomRad: String,
    leftBottomRad: String,
    stroke: String = StringDecoder.decode("")
) {
    try {
        val builder = DrawableCreator.Builder()
        builder.setCornersRadius(
            leftTopRad.parseDpToPx().toFloat(),
            rightTopRad.parseDpToPx().toFloat(),
            rightBottomRad.parseDpToPx().toFloat(),
            leftBottomRad.parseDpToPx().toFloat()
        )
        // Only a stroke width is set here, with no stroke color.
        builder.setStrokeWidth(stroke.parseDpToPx().toFloat())
        // The gradient runs between gra1 and gra2, each parsed the same way as the solid color
        // above.
        builder.setGradientColor(
            Color.parseColor(gra1),
            Color.parseColor(gra2)
        )
        background = builder.build()
    } catch (e: Exception) {
        val errorMessage = StringDecoder.decode("") + e.message
    }
}

fun View.setStrokeBackground(
    @Size(min = 1) strokeColor: String,
    leftTopRad: String,
    rightTopRad: String,
    rightBottomRad: String,
    leftBottomRad: String,
    strokeWidth: String = StringDecoder.decode("")
) {
    try {
        val builder = DrawableCreator.Builder()
        builder.setCornersRadius(
            leftTopRad.parseDpToPx().toFloat(),
            rightTopRad.parseDpToPx().toFloat(),
            rightBottomRad.parseDpToPx().toFloat(),
            leftBottomRad.parseDpToPx().toFloat()
        )
        builder.setStrokeWidth(strokeWidth.parseDpToPx().toFloat())
        builder.setStrokeColor((Color.parseColor(strokeColor)))
        // This is reached only if every radius, width and color above converted without throwing.
        background = builder.build()
    } catch (e: Exception) {
        val errorMessage = StringDecoder.decode("") + e.message
    }
}
