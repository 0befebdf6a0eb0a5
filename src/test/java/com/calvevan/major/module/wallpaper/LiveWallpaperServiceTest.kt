package com.calvevan.major.module.wallpaper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import com.blankj.utilcode.util.ScreenUtils
import com.calvevan.major.module.wallpaper.flowball.BannerFlowBall
import com.calvevan.major.module.wallpaper.flowball.FlowBallController
import com.xm.wifi.app.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.dp

/** The live wallpaper's engine draws the day's flow ball (the push button); a tap on it opens the app with its command. */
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
    fun swipeThatOnlyEndsOnTheBannerIsNoTap() {
        val service = Robolectric.setupService(LiveWallpaperService::class.java)
        val engine = service.onCreateEngine() as LiveWallpaperService.LiveEngine
        val banner = BannerFlowBall()

        val x = ScreenUtils.getScreenWidth() / 2f
        val y = (ScreenUtils.getScreenHeight() - 110f.dp).toFloat()
        banner.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 0f, 0), engine)
        banner.onTouch(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0), engine)
        ShadowLooper.idleMainLooper()

        assertNull(shadowOf(service).nextStartedActivity)
    }
}
