package com.calvevan.major.module.wallpaper

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder
import com.calvevan.major.module.wallpaper.flowball.FlowBallController
import unnamed.WallpaperGuideHelper

/**
 * The app's live wallpaper: the user's former wallpaper (saved when the guide opened the picker) with the
 * flow balls of [FlowBallController] drawn over it. A tap on a ball opens the app with the ball's command.
 */
class LiveWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = LiveEngine()

    inner class LiveEngine : Engine() {
        private val controller = FlowBallController()
        private val surfaceViewTemplate = SurfaceViewTemplate()
        private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            setTouchEventsEnabled(true)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            surfaceViewTemplate.surfaceHolder = holder
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            surfaceViewTemplate.surfaceHolder = holder
            redraw()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            surfaceViewTemplate.surfaceHolder = null
            super.onSurfaceDestroyed(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) redraw()
        }

        override fun onTouchEvent(event: MotionEvent) {
            controller.onTouchEvent(event, this)
        }

        fun getSurfaceViewTemplate(): SurfaceViewTemplate = surfaceViewTemplate

        /** Draws the background and the current flow ball on the surface. */
        fun redraw() {
            if (!isVisible) return
            val holder = surfaceViewTemplate.getmSurfaceHolder() ?: return
            val canvas = holder.lockCanvas() ?: return
            try {
                drawContent(canvas)
                controller.onDraw(canvas, this)
            } finally {
                holder.unlockCanvasAndPost(canvas)
            }
        }

        /** The wallpaper under the balls. */
        fun drawContent(canvas: Canvas) {
            val helper = WallpaperGuideHelper.getInstance()
            if (helper.wallpaperBitmap == null) {
                helper.loadWallpaperBitmap(this@LiveWallpaperService)
            }
            val bitmap = helper.wallpaperBitmap
            if (bitmap == null) {
                canvas.drawColor(Color.BLACK)
            } else {
                canvas.drawBitmap(bitmap, null, Rect(0, 0, canvas.width, canvas.height), paint)
            }
        }

        /** A tap on ball [command] at height [y]: opens the app, which reads both from the Intent. */
        fun sendTap(command: Int, y: Float) {
            val intent = (packageManager.getLaunchIntentForPackage(packageName) ?: return)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_COMMAND, command)
                .putExtra(EXTRA_TOUCH_Y, y)
            startActivity(intent)
        }

        /** Where an animated ball draws its frames: the engine's surface; the ball's animator schedules them. */
        inner class SurfaceViewTemplate : Drawable.Callback {
            private val handler = Handler(Looper.getMainLooper())
            internal var surfaceHolder: SurfaceHolder? = null

            fun getmSurfaceHolder(): SurfaceHolder? = surfaceHolder

            override fun invalidateDrawable(who: Drawable) {
                // frames are drawn by the ball's animator listener
            }

            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
                handler.postDelayed(what, `when` - SystemClock.uptimeMillis())
            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                handler.removeCallbacks(what)
            }
        }
    }

    companion object {
        const val EXTRA_COMMAND = "wallpaper_command"
        const val EXTRA_TOUCH_Y = "wallpaper_touch_y"
    }
}
