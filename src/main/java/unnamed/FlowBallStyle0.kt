package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import com.blankj.utilcode.util.ScreenUtils
import com.calvevan.major.module.wallpaper.LiveWallpaperService
import kotlin.math.abs
import kotlin.math.hypot

/** The plain flow ball: a round button at the right edge of the wallpaper; a tap opens the app (command 0). */
class FlowBallStyle0 : BaseBall() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#2EBD6B") }
    private val radius = 28f.dp.toFloat()
    private val centerX = ScreenUtils.getScreenWidth() - radius - 8f.dp
    private val centerY = ScreenUtils.getScreenHeight() / 2f
    private var downY = 0f
    private var moved = false

    override fun getTag(): String = StringDecoder.decode("")

    override fun getTitle(): String = StringDecoder.decode("")

    override fun draw(canvas: Canvas, liveEngine: LiveWallpaperService.LiveEngine) {
        if (isHidden()) return
        canvas.drawCircle(centerX, centerY, radius, paint)
    }

    private fun isTouchInside(event: MotionEvent): Boolean =
        !isHidden() && hypot(event.x - centerX, event.y - centerY) <= radius + 8f.dp

    override fun onTouch(event: MotionEvent, liveEngine: LiveWallpaperService.LiveEngine) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                moved = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(event.y - downY) >= 5f.dp) moved = true
            MotionEvent.ACTION_UP -> if (isTouchInside(event) && !moved) {
                handler.post {
                    EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), getTitle())
                    onBallClicked()
                    liveEngine.sendTap(0, 0f)
                    liveEngine.redraw()
                }
            }
        }
    }

    override fun remove() {}
}
