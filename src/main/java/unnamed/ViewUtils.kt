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
    if (view != null && view.visibility != View.GONE) {
        view.visibility = View.GONE
    }
}

/**
 * 显示View
 */
fun show(view: View?) {
    if (view != null && view.visibility != View.VISIBLE) {
        view.visibility = View.VISIBLE
    }
}

fun <T : View> setOnClick(view: T?, next: () -> Unit) {
    view?.setOnClickListener {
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
        builder.setCornersRadius(
            parseDpToPx(leftTopRad).toFloat(),
            parseDpToPx(rightTopRad).toFloat(),
            parseDpToPx(rightBottomRad).toFloat(),
            parseDpToPx(leftBottomRad).toFloat()
        )
        builder.setSolidColor((Color.parseColor(color)))
        view.background = builder.build()
    } catch (e: Exception) {
        val errorMessage = u9084u50adu8ff2u5c2au7f4fu726bu5d86u7447u8206u6342u61be.乓僠礴浽("") + e.message
    }
}

fun View.setGradientBackground(
    @Size(min = 1) gra1: String,
    @Size(min = 1) gra2: String,
    leftTopRad: String,
    rightTopRad: String,
    rightBottomRad: String,
    leftBottomRad: String,
    stroke: String = u9084u50adu8ff2u5c2au7f4fu726bu5d86u7447u8206u6342u61be.乓僠礴浽("")
) {
    try {
        val builder = DrawableCreator.Builder()
        builder.setCornersRadius(
            parseDpToPx(leftTopRad).toFloat(),
            parseDpToPx(rightTopRad).toFloat(),
            parseDpToPx(rightBottomRad).toFloat(),
            parseDpToPx(leftBottomRad).toFloat()
        )
        builder.setStrokeWidth(parseDpToPx(stroke).toFloat())
        builder.setGradientColor(
            Color.parseColor(gra1),
            Color.parseColor(gra2)
        )
        background = builder.build()
    } catch (e: Exception) {
        val errorMessage = u9084u50adu8ff2u5c2au7f4fu726bu5d86u7447u8206u6342u61be.乓僠礴浽("") + e.message
    }
}

fun View.setStrokeBackground(
    @Size(min = 1) strokeColor: String,
    leftTopRad: String,
    rightTopRad: String,
    rightBottomRad: String,
    leftBottomRad: String,
    strokeWidth: String = u9084u50adu8ff2u5c2au7f4fu726bu5d86u7447u8206u6342u61be.乓僠礴浽("")
) {
    try {
        val builder = DrawableCreator.Builder()
        builder.setCornersRadius(
            parseDpToPx(leftTopRad).toFloat(),
            parseDpToPx(rightTopRad).toFloat(),
            parseDpToPx(rightBottomRad).toFloat(),
            parseDpToPx(leftBottomRad).toFloat()
        )
        builder.setStrokeWidth(parseDpToPx(strokeWidth).toFloat())
        builder.setStrokeColor((Color.parseColor(strokeColor)))
        background = builder.build()
    } catch (e: Exception) {
        val errorMessage = u9084u50adu8ff2u5c2au7f4fu726bu5d86u7447u8206u6342u61be.乓僠礴浽("") + e.message
    }
}
