/*
 * Draws a banner image in a fixed strip near the bottom of a live wallpaper and turns a tap on it
 * into a click. One rectangle, computed once from the screen size, is both the draw position and
 * the hit area. Touch events drive shared flags in order: down decides whether the gesture began
 * inside, moves mark vertical drift, and up fires the posted click work and resets the flags.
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
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.dp

/**
 * Banner球
 */
class BannerFlowBall : BaseBall() {

    private val bannerRect = Rect() // 点击区域
    private var bannerWidth = 300f.dp
    private var bannerHeight = 52f.dp
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * This is set on ACTION_DOWN only when the press lands inside the banner, so a gesture that
     * starts outside can never click.
     */
    private var touchStarted = false
    private var hasMoved = false
    private var downY = 0f

    /**
     * Example at 1080x2340 px with 1dp = 3px: left 48, right 1032, bannerWidth 984, bannerHeight
     * (984 * 0.21).toInt() = 206, top 2340 - 324 - 206 = 1810, bottom 2016.
     */
    init {
        bannerRect.left = 16f.dp
        bannerRect.right = ScreenUtils.getScreenWidth() - 16f.dp
        //计算banner宽高
        bannerWidth = ScreenUtils.getScreenWidth() - 16f.dp * 2
        bannerHeight = (bannerWidth * 0.21).toInt()
        //位置
        bannerRect.top = ScreenUtils.getScreenHeight() - 108f.dp - bannerHeight
        bannerRect.bottom = bannerRect.top + bannerHeight
    }

    override fun remove() {

    }

    override fun draw(canvas: Canvas, engine: LiveWallpaperService.LiveEngine) {
        if (isHidden()) return

        drawBanner(canvas)
    }

    override fun getTag(): String {
        return StringDecoder.decode("")
    }

    override fun getTitle(): String {
        return StringDecoder.decode("")
    }

    fun isTouchInside(event: MotionEvent): Boolean {
        if (isHidden()) return false
        return event.getY() >= bannerRect.top &&
                event.getY() <= bannerRect.bottom &&
                event.getX() >= bannerRect.left &&
                event.getX() <= bannerRect.right
    }

    private fun drawBanner(canvas: Canvas) {
        val bitmap = BitmapLoader.loadBitmap(
            CommonApp.getInstance().context.resources,
            R.drawable.icon_wallpaper_flow_banner,
            bannerWidth,
            bannerHeight
        )
        canvas.drawBitmap(bitmap, bannerRect.left.toFloat(), bannerRect.top.toFloat(), paint)
    }

    override fun onTouch(event: MotionEvent, engine: LiveWallpaperService.LiveEngine) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                touchStarted = isTouchInside(event)
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchStarted) {
                    // Only vertical travel from the down point counts. With 1dp = 3px the
                    // threshold is 15px, so a 10px drift still clicks and a 20px drift does not;
                    // each move re-checks, so drifting back within range restores the tap.
                    val diffY = event.y - downY
                    // 不能要拖动距离阈值
                    hasMoved = true
                    if (abs(diffY) < 5f.dp) {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        hasMoved = false
                        return
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (touchStarted && isTouchInside(event) && !hasMoved) {
                    // The tracking, click and engine calls are posted rather than run inline, so
                    // they execute after this touch callback returns.
                    handler.post {
                        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                        onBallClicked()

                        engine.sendTap(2,0f)
                        engine.redraw()
                    }
                }
                // Both flags reset on every up, whether or not a click fired, so the next gesture
                // starts clean.
                touchStarted = false
                hasMoved = false
            }
        }
    }
}
