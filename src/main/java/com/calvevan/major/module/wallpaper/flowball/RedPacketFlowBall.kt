/*
 * Renders a looping Lottie animation centred near the bottom of a live wallpaper surface and turns
 * taps on it into a click action. Each draw call throws away the previous drawable. Unless the
 * ball is hidden, it then loads a composition from assets, paints the first frame onto the given
 * canvas and starts the animation. After that, every animation frame repaints the wallpaper
 * through drawBallFrame. onTouch only reacts to a press that began inside the ball. isTouchOnBall
 * repeats the placement math used by both drawing paths, so all three must change together.
 */
package com.calvevan.major.module.wallpaper.flowball

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.view.MotionEvent
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ScreenUtils
import com.calvevan.major.base.utils.CommonApp
import com.calvevan.major.module.wallpaper.LiveWallpaperService
import kotlin.math.abs
import com.airbnb.lottie.LottieComposition as AnimationComposition
import unnamed.BaseBall
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.StringDecoder

class RedPacketFlowBall : BaseBall() {

    /**
     * Null when hidden, before the first draw or after remove; isTouchOnBall treats null as a
     * miss.
     */
    var ballDrawable: LottieDrawable? = null
    var pressedOnBall = false
    var dragging = false
    var touchStartY = 0f
    /**
     * Pixel gap between the screen bottom and the ball's lower edge, shared by placement and hit
     * testing.
     */
    val bottomMargin = DensityUtils.dpToPx(82f)

    override fun draw(canvas: Canvas, engine: LiveWallpaperService.LiveEngine) {
        StringDecoder.decode("")
        StringDecoder.decode("")

        // Cancelling and dropping listeners first keeps the old animation from posting frames to
        // the surface after it is replaced.
        ballDrawable?.apply {
            cancelAnimation()
            removeAllUpdateListeners()
        }
        ballDrawable = null

        if (isHidden()) return

        ballDrawable = LottieDrawable()
        ballDrawable?.apply {
            val surfaceTemplate = engine.getSurfaceViewTemplate()

            enableMergePathsForKitKatAndAbove(true)
            // The drawable's invalidation requests go to the surface template.
            callback = surfaceTemplate
            val ballJsonName = StringDecoder.decode("")

            val composition = LottieCompositionFactory.fromAssetSync(
                CommonApp.instance.getContext(),
                ballJsonName
            ).value as AnimationComposition?

            setComposition(composition)
            // Loops until cancelAnimation runs in a later draw or in remove.
            repeatCount = ValueAnimator.INFINITE
            addAnimatorUpdateListener {
                drawBallFrame(engine, surfaceTemplate, this@RedPacketFlowBall, it)
            }
            canvas.save()
            // With a 1080 px wide screen and a 200 px wide drawable, the left edge lands at 540 -
            // 100 = 440.
            canvas.translate(
                ScreenUtils.getScreenWidth() / 2f - intrinsicWidth / 2f,
                ScreenUtils.getScreenHeight().toFloat() - bottomMargin - intrinsicHeight
            )
            draw(canvas)
            canvas.restore()
            // Started only after the first frame is painted; the update listener draws every later
            // frame.
            start()
        }
    }

    override fun remove() {
        ballDrawable?.apply {
            cancelAnimation()
            removeAllUpdateListeners()
        }
        ballDrawable = null
    }

    override fun getTag(): String {
        return StringDecoder.decode("")
    }

    override fun getTitle(): String {
        return StringDecoder.decode("")
    }

    override fun onTouch(event: MotionEvent, engine: LiveWallpaperService.LiveEngine) {
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            touchStartY = event.y
            // A press that starts off the ball never enters drag tracking.
            pressedOnBall = isTouchOnBall(event)
        }

        if (action == MotionEvent.ACTION_MOVE && pressedOnBall) {
            val dy = event.y - touchStartY
            dragging = true
            // A move shorter than the threshold does not count as a drag
            if (abs(dy.toDouble()) < DensityUtils.dpToPx(5f).toDouble()) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                // Every move is measured from the down point, so dragging reflects only the latest
                // move; returning within 5 dp before lifting still counts as a tap.
                dragging = false
                return
            }
        }

        if (action == MotionEvent.ACTION_UP) {
            if (isTouchOnBall(event)) {
                if (!dragging) {
                    // Queued on the handler rather than run inside touch dispatch.
                    handler.post {
                        EventTracker.trackEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        onBallClicked()
                        engine.sendTap(3, 0f)
                        engine.redraw()
                    }
                }
            }
            // Reset on every lift, whether or not it lands on the ball.
            pressedOnBall = false
            dragging = false
        }
    }

    fun isTouchOnBall(event: MotionEvent): Boolean {
        ballDrawable ?: return false
        // Inclusive bounds: with a 2000 px screen, a 246 px margin and a 200 px tall drawable, y
        // must lie in 1554..1800.
        return event.y >= ScreenUtils.getScreenHeight()
            .toFloat() - bottomMargin - ballDrawable!!.intrinsicHeight
                && event.y <= ScreenUtils.getScreenHeight() - bottomMargin
                && event.x >= ScreenUtils.getScreenWidth() / 2f - ballDrawable!!.intrinsicWidth / 2f
                && event.x <= ScreenUtils.getScreenWidth() / 2f + ballDrawable!!.intrinsicWidth / 2f
                && !isHidden()
    }

    companion object {
        @JvmStatic
        fun drawBallFrame(
            engine: LiveWallpaperService.LiveEngine,
            surfaceTemplate: LiveWallpaperService.LiveEngine.SurfaceViewTemplate,
            ball: RedPacketFlowBall,
            animation: ValueAnimator?
        ) {
            // While the engine is not visible, frames are skipped but the animation keeps running.
            if (engine.isVisible()) {
                val surfaceHolder = surfaceTemplate.getmSurfaceHolder()
                if (surfaceHolder != null) {
                    // Any failure while locking, drawing or posting is printed and only that frame
                    // is lost.
                    try {
                        val canvas: Canvas = surfaceHolder.lockCanvas()
                        // The whole wallpaper is redrawn before the ball, because a locked canvas
                        // does not keep its earlier contents.
                        engine.drawContent(canvas)
                        ball?.ballDrawable?.run {
                            canvas.save()
                            canvas.translate(
                                ScreenUtils.getScreenWidth() / 2f - intrinsicWidth / 2f,
                                ScreenUtils.getScreenHeight()
                                    .toFloat() - ball.bottomMargin - intrinsicHeight
                            )
                            draw(canvas)
                            canvas.restore()
                        }
                        surfaceHolder.unlockCanvasAndPost(canvas)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
