package com.calvevan.major.module.wallpaper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.view.MotionEvent
import com.blankj.utilcode.util.ScreenUtils
import com.calvevan.major.module.wallpaper.flowball.BannerFlowBall
import com.calvevan.major.module.wallpaper.flowball.FlowBallController
import com.calvevan.major.module.wallpaper.flowball.FlowBallStyle1
import com.calvevan.major.module.wallpaper.flowball.FlowBallStyle2
import com.xm.wifi.app.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.PushIconButton
import unnamed.WallpaperEffect
import unnamed.dp

/** The live wallpaper's engine draws the day's flow ball (the push button); a tap on it opens the app with its command, a swipe that only ends on a ball doesn't. */
@RunWith(RobolectricTestRunner::class)
class LiveWallpaperServiceTest {

    @Test
    fun tapOnTheFlowBallOpensTheApp() {
        val service = Robolectric.setupService(LiveWallpaperService::class.java)
        val engine = service.onCreateEngine() as LiveWallpaperService.LiveEngine
        val controller = FlowBallController()
        val canvas = Canvas(Bitmap.createBitmap(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), Bitmap.Config.ARGB_8888))
        controller.onDraw(canvas, engine)

        val x = (ScreenUtils.getScreenWidth() - 26f.dp).toFloat()
        val y = (ScreenUtils.getScreenHeight() - 304f.dp).toFloat()
        controller.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0), engine)
        controller.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0), engine)

        val opened = shadowOf(service).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, opened.component!!.className)
        assertEquals(1, opened.getIntExtra(LiveWallpaperService.EXTRA_COMMAND, -1))
        assertEquals(y, opened.getFloatExtra(LiveWallpaperService.EXTRA_TOUCH_Y, 0f))
    }

    @Test
    fun swipeThatOnlyEndsOnABallIsNoTap() {
        val service = Robolectric.setupService(LiveWallpaperService::class.java)
        val engine = service.onCreateEngine() as LiveWallpaperService.LiveEngine
        val push = PushIconButton()
        val style1 = FlowBallStyle1()
        val style2 = FlowBallStyle2()
        val balls = listOf<Pair<WallpaperEffect, PointF>>(
            BannerFlowBall() to PointF(ScreenUtils.getScreenWidth() / 2f, (ScreenUtils.getScreenHeight() - 110f.dp).toFloat()),
            push to PointF(push.bounds.exactCenterX(), push.bounds.exactCenterY()),
            style1 to PointF(style1.bounds.exactCenterX(), style1.bounds.exactCenterY()),
            style2 to PointF(style2.bounds.exactCenterX(), style2.bounds.exactCenterY()),
        )

        for ((ball, p) in balls) {
            ball.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p.x, 0f, 0), engine)
            ball.onTouch(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, p.x, p.y, 0), engine)
            ShadowLooper.idleMainLooper()

            assertNull(ball.javaClass.simpleName, shadowOf(service).nextStartedActivity)
        }
    }
}
