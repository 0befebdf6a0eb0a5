/*
 * Draws a looping Lottie animation as a tappable ball on a live wallpaper, centred horizontally
 * with its bottom edge bottomMargin above the screen bottom. Each draw call discards the previous
 * LottieDrawable, builds a new one from a bundled asset, paints it once on the given canvas and
 * starts it. Every animation tick then runs drawFrame, which locks the engine's surface, repaints
 * the wallpaper content and the ball at the same offset, and posts the frame. onTouch records on
 * ACTION_DOWN whether the press hit the ball, and on ACTION_UP treats a release on the ball that
 * was not flagged as a drag as a click.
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
import unnamed.BaseBall
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.StringDecoder

class WithDrawFlowBall : BaseBall() {

    override fun getTitle(): String = StringDecoder.decode("")

    override fun getTag(): String = StringDecoder.decode("")

    private var ballDrawable: LottieDrawable? = null
    /**
     * Gap in pixels between the ball's bottom edge and the screen bottom, shared by draw,
     * drawFrame and isTouchOnBall so the hit box matches the painted position.
     */
    private val bottomMargin = DensityUtils.dp2px(82f)

    private var isDragging = false
    private var touchStartY = 0f
    private var touchOnBall = false

    /**
     * Cancelling the animation and removing its update listeners stops drawFrame from being called
     * for this ball before the drawable is released.
     */
    override fun remove() {
        ballDrawable?.let {
            it.cancelAnimation()
            it.removeAllUpdateListeners()
            ballDrawable = null
        }
    }

    override fun draw(canvas: Canvas, engine: LiveWallpaperService.LiveEngine) {
        StringDecoder.decode("")
        StringDecoder.decode("")

        // Tearing down the previous drawable first leaves a single listener driving surface
        // repaints; without this, each draw would add another repaint loop.
        ballDrawable?.let {
            it.cancelAnimation()
            it.removeAllUpdateListeners()
            ballDrawable = null
        }
        if (isHidden()) return

        ballDrawable = LottieDrawable()
        ballDrawable?.let {
            val surfaceViewTemplate = engine.getSurfaceViewTemplate()
            it.enableMergePathsForKitKatAndAbove(true)
            it.setCallback(surfaceViewTemplate)
            val assetName = StringDecoder.decode("")
            it.setComposition(
                LottieCompositionFactory.fromAssetSync(
                    CommonApp.getInstance().getContext(),
                    assetName
                ).getValue()
            )
            // -1 equals LottieDrawable.INFINITE, so the animation loops until it is cancelled.
            it.setRepeatCount(-1)
            it.addAnimatorUpdateListener { animator ->
                drawFrame(engine, surfaceViewTemplate, this, animator)
            }
            canvas.save()
            // For example, on a 1080x2340 screen with a 200x200 drawable and a bottomMargin of 246
            // px, the origin is (540 - 100, 2340 - 246 - 200) = (440, 1894).
            canvas.translate(
                ScreenUtils.getScreenWidth() / 2f - it.getIntrinsicWidth() / 2f,
                ScreenUtils.getScreenHeight().toFloat() - bottomMargin - it.getIntrinsicHeight()
            )
            it.draw(canvas)
            canvas.restore()
            it.start()
        }
    }
    /**
     * Hit test against the same rectangle draw uses, inclusive on every edge; it returns false
     * when no drawable exists or the ball is hidden.
     */
    fun isTouchOnBall(event: MotionEvent): Boolean {
        val drawable = ballDrawable ?: return false
        return event.y >= ScreenUtils.getScreenHeight()
            .toFloat() - bottomMargin - drawable.getIntrinsicHeight() && event.y <= ScreenUtils.getScreenHeight() - bottomMargin &&
                event.x >= ScreenUtils.getScreenWidth() / 2f - drawable.getIntrinsicWidth() / 2f &&
                event.x <= ScreenUtils.getScreenWidth() / 2f + drawable.getIntrinsicWidth() / 2f &&
                !isHidden()
    }

    override fun onTouch(event: MotionEvent, engine: LiveWallpaperService.LiveEngine) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = event.y
                touchOnBall = isTouchOnBall(event)
            }

            MotionEvent.ACTION_MOVE -> {
                if (touchOnBall) {
                    val dy = event.y - touchStartY
                    isDragging = true
                    // Vertical movement under 5 dp is treated as jitter and clears the drag flag,
                    // so the release still counts as a tap; horizontal movement is not checked.
                    if (abs(dy) < DensityUtils.dp2px(5f).toFloat()) {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        isDragging = false
                        return
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // The release point is tested again, so pressing on the ball and releasing
                // elsewhere does not count as a click.
                if (isTouchOnBall(event) && !isDragging) {
                    handler.post {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        onBallClicked()
                        engine.sendTap(4, 0f)
                        engine.redraw()
                    }
                }
                // Both flags are reset after each release so the next gesture starts fresh.
                touchOnBall = false
                isDragging = false
            }
        }
    }

    companion object {
        /**
         * 每帧正在绘制的方法
         */
        private fun drawFrame(
            engine: LiveWallpaperService.LiveEngine,
            surfaceViewTemplate: LiveWallpaperService.LiveEngine.SurfaceViewTemplate,
            ball: WithDrawFlowBall,
            animator: ValueAnimator
        ) {
            // While the wallpaper is not visible, frames are skipped but the animator keeps
            // running.
            if (engine.isVisible()) {
                surfaceViewTemplate.getmSurfaceHolder()?.apply {
                    try {
                        // Exceptions raised while locking, drawing or posting are caught and
                        // printed, and that frame is dropped.
                        val localCanvas = lockCanvas()
                        // The wallpaper content is painted first so that the ball appears on top
                        // of it.
                        engine.drawContent(localCanvas)
                        ball.ballDrawable?.let {
                            localCanvas.save()
                            localCanvas.translate(
                                ScreenUtils.getScreenWidth() / 2f - it.getIntrinsicWidth() / 2f,
                                ScreenUtils.getScreenHeight()
                                    .toFloat() - ball.bottomMargin - it.getIntrinsicHeight()
                            )
                            it.draw(localCanvas)
                            localCanvas.restore()
                        }
                        unlockCanvasAndPost(localCanvas)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
