/*
 * Draws a 52dp icon near the right edge of the wallpaper and handles touches on it. A press inside
 * the padded icon area starts a vertical drag, and a release with no counted move sends a tap. The
 * dragging, hasMoved and downY fields carry state from ACTION_DOWN through ACTION_MOVE to
 * ACTION_UP, where they are reset. Unless DayModeChecker.isDayMode() returns true, the touch area
 * reaches left to x = 0.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent

import androidx.annotation.DrawableRes

import com.blankj.utilcode.util.ScreenUtils
import com.calvevan.major.R
import com.calvevan.major.base.utils.CommonApp
import com.calvevan.major.module.wallpaper.LiveWallpaperService

import kotlin.math.abs

class PushIconButton : WallpaperEffect {
    //拖动状态
    @JvmField
    var dragging = false
    @JvmField
    var hasMoved = false

    //手指按下时的纵坐标
    @JvmField
    var downY = 0f

    //绘制在屏幕上的矩形，该矩形作为图标的容器
    @JvmField
    var bounds = Rect()

    //触摸的敏感区域，是可视区域的外延，图标周围8dp的区域也认为是按钮激活区
    @JvmField
    val touchPadding = 8f.dp

    /**
     * Reset at the start of every draw, so no setting carries over between frames.
     */
    @JvmField
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        //初始化默认位置
        bounds.left = ScreenUtils.getScreenWidth() - 52f.dp
        // On a 2400 px high screen at density 3, top starts at 2400 - 990 = 1410.
        bounds.top = ScreenUtils.getScreenHeight() - 330f.dp
        bounds.right = bounds.left + 52f.dp
        bounds.bottom = bounds.top + 52f.dp
    }

    override fun draw(canvas: Canvas, engine: LiveWallpaperService.LiveEngine) {
        //先清空画笔
        paint.reset()

        // The resource is decoded again on every draw call.
        val bitmap =
            loadScaledBitmap(CommonApp.app.context, R.drawable.icon_wecheat_push, 52)
        canvas.drawBitmap(bitmap, bounds.left.toFloat(), bounds.top.toFloat(), paint)
    }

    /**
     * 解码图片资源，并把宽度缩放为指定的dp值
     */
    fun loadScaledBitmap(context: Context, @DrawableRes resId: Int, sizeDp: Int): Bitmap {
        val options = BitmapFactory.Options()
        //先只读取图片尺寸
        options.inJustDecodeBounds = true
        // This bounds-only pass returns no bitmap and only fills outWidth and outHeight.
        BitmapFactory.decodeResource(context.resources, resId, options)
        options.inJustDecodeBounds = false
        // The decoder scales by inTargetDensity over inDensity, so this pair sets the ratio of the
        // sizeDp width in pixels to the width measured in the bounds pass.
        options.inDensity = options.outWidth
        options.inTargetDensity = sizeDp.toFloat().dp
        val bitmap = BitmapFactory.decodeResource(context.resources, resId, options)
        return bitmap
    }

    /**
     * 判断是否激活绘制区域
     */
    fun isTouchInside(event: MotionEvent): Boolean {
        //触摸区域纵坐标和横坐标都要符合要求
        return event.y >= bounds.top - touchPadding && event.y <= bounds.bottom + touchPadding && event.x >= (if (DayModeChecker.isDayMode()) (bounds.left - touchPadding) else 0) && event.x <= bounds.right + touchPadding
    }

    override fun onTouch(event: MotionEvent, engine: LiveWallpaperService.LiveEngine) {
        //根据事件的不同类型做不同的处理
        val actionCode = event.actionMasked
        // Any other action, ACTION_CANCEL included, leaves the state as it is.
        when (actionCode) {
            MotionEvent.ACTION_DOWN -> {
                //记住手指按下的位置
                downY = event.y
                //按下位置在激活区时才允许拖动
                dragging = isTouchInside(event)
            }
            MotionEvent.ACTION_MOVE -> {
                //只有在激活区才能移动图标
                if (dragging) {
                    // Measured from the press point, not from the previous move, so the 5dp
                    // threshold applies to the total travel.
                    val offset = event.y - downY
                    val height = bounds.height()

                    // The icon's top edge jumps to the finger's y rather than shifting by the
                    // offset.
                    var top = event.y.toInt()
                    hasMoved = true

                    //如果偏移量没有超过5dp就不去移动图标位置
                    if (abs(offset) < 5f.dp) {
                        // hasMoved reflects only the latest move, so a finger that comes back
                        // within 5dp of the press still counts as a tap on release.
                        hasMoved = false
                        return
                    }

                    //限制图标的移动范围：不高于屏幕1/3处，不低于距底部100dp处
                    if (top < ScreenUtils.getScreenHeight() / 3) {
                        // On a 2400 px high screen at density 3, top is kept between 800 and 2100.
                        top = ScreenUtils.getScreenHeight() / 3
                    }
                    if (top > ScreenUtils.getScreenHeight() - 100f.dp) {
                        top = ScreenUtils.getScreenHeight() - 100f.dp
                    }
                    bounds.top = top
                    // Keeps the icon height while it moves.
                    bounds.bottom = top + height
                    engine.redraw()

                    event.x.toInt()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (dragging && isTouchInside(event) && !hasMoved) {//激活区松手立刻执行动作
                    EventTracker.track("", "", "")
                    // Passes 1 and the press y, not the release y.
                    engine.sendTap(1, downY)
                    engine.redraw()
                }
                //结尾重置所有状态
                dragging = false
                // Reset whatever the outcome, so the next gesture starts clean.
                hasMoved = false

            }


        }
    }

    override fun remove() {

    }

    override fun reset() {

    }
}
