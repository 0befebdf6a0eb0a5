/*
 * Draws a full-width card image near the bottom of the live wallpaper and turns a tap on it into a
 * click. init sizes the card from the screen width and places it in bounds. draw paints the card
 * through drawBall unless the ball is hidden. onTouch tracks one gesture from DOWN to UP and posts
 * the click work only for a short, stationary tap.
 */
package com.calvevan.major.module.wallpaper.flowball

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent

import com.blankj.utilcode.util.ScreenUtils
import com.calvevan.major.R
import com.calvevan.major.base.utils.CommonApp
import com.calvevan.major.module.wallpaper.LiveWallpaperService

import kotlin.math.abs

import unnamed.BaseBall
import unnamed.BitmapLoader
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.StringDecoder

class FlowBallStyle1 : BaseBall() {
    //可点击的区域
    val bounds = Rect()

    /**
     * This is a placeholder size. init replaces both width and height, based on the screen width,
     * before anything is drawn.
     */
    var width = DensityUtils.dp2px(320f)

    var height = DensityUtils.dp2px(116f)

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Holds the Y of the last ACTION_DOWN. Only vertical travel from this point decides whether
     * the gesture counts as a drag.
     */
    var touchStartY = 0f

    var isTouching = false

    var isDragging = false

    /**
     * For example, on a 1080 px wide screen where dp2px(20f) returns 60, bounds spans x 60..1020.
     * The width is then 960 and the height is (960 * 0.36).toInt() = 345, so the bitmap fills
     * bounds exactly.
     */
    init {
        bounds.left = DensityUtils.dp2px(20f)
        bounds.right = ScreenUtils.getScreenWidth() - bounds.left

        width = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(20f) * 2
        height = (width * 0.36).toInt()

        val height = height
        // Puts the card's bottom edge dp2px(108f) above the bottom of the screen.
        bounds.top = ScreenUtils.getScreenHeight() - DensityUtils.dp2px(108f) - height
        bounds.bottom = bounds.top + height
    }

    override fun draw(canvas: Canvas, engine: LiveWallpaperService.LiveEngine) {
        if (isHidden()) return

        drawBall(canvas)
    }

    override fun getTag() = StringDecoder.decode("")

    override fun remove() {}

    override fun getTitle() = StringDecoder.decode("")

    //判断触点是否在可点击区域内
    fun isTouchInside(e: MotionEvent): Boolean {
        if (isHidden()) return false
        // All four edges count as inside. A hidden ball rejects every touch, so it can never start
        // a click.
        return e.y >= bounds.top && e.y <= bounds.bottom && e.x >= bounds.left && e.x <= bounds.right
    }

    fun drawBall(canvas: Canvas) {
        // The bitmap is requested at width x height on every draw. It is drawn at the top-left
        // corner of bounds, so the image and the clickable area line up.
        val bmp = BitmapLoader.load(
            CommonApp.getInstance().getContext().resources,
            R.drawable.icon_wallpaper_flow_ball_style1,
            width,
            height
        )
        canvas.drawBitmap(bmp, bounds.left.toFloat(), bounds.top.toFloat(), paint)
    }

    override fun onTouch(event: MotionEvent, engine: LiveWallpaperService.LiveEngine) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = event.y
                // If the press starts outside bounds, isTouching stays false and the MOVE and UP
                // branches ignore the rest of the gesture.
                isTouching = isTouchInside(event)
            }

            MotionEvent.ACTION_MOVE -> {
                if (isTouching) {
                    val deltaY = event.y - touchStartY
                    // 滑动距离未超过阈值时不算拖动，直接返回
                    isDragging = true
                    if (abs(deltaY) < DensityUtils.dp2px(5f)) {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        isDragging = false
                        return
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // 只在非拖动状态下触发点击事件
                if (isTouching && isTouchInside(event) && !isDragging) {
                    //任务添加到队列执行
                    handler.post {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        onBallClicked()
                        engine.sendTap(2, 0f)
                        engine.redraw()
                    }
                }
                // Both flags are cleared for the next gesture, whether or not a click was posted.
                isTouching = false
                isDragging = false
            }
        }
    }
}
