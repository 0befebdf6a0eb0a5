/*
 * Chooses one of seven wallpaper effects and forwards draw and touch events to it. Each draw first
 * re-evaluates the choice: day mode pins style 1, and otherwise the stored last-show time is
 * compared with now to either advance a persisted counter or reuse the style for the previous
 * counter value. Selection and delegation share currentStyle and currentEffect. When FeatureSwitch
 * is on, both drawing and touch handling also depend on PlaqueConfigLoader.isPopupEnabled.
 */
package com.calvevan.major.module.wallpaper.flowball

import android.graphics.Canvas
import android.view.MotionEvent
import com.calvevan.major.module.wallpaper.LiveWallpaperService
import java.util.Calendar
import unnamed.BitmapLoader
import unnamed.DayModeChecker
import unnamed.EventTracker
import unnamed.FeatureSwitch
import unnamed.FlowBallStyle0
import unnamed.PlaqueConfigLoader
import unnamed.PreferenceStore2
import unnamed.PushIconButton
import unnamed.StringDecoder
import unnamed.WallpaperEffect

class FlowBallController {

    private val style0 = FlowBallStyle0()
    private val pushIconButton = PushIconButton()
    private val bannerBall = BannerFlowBall()
    private val redPacketBall = RedPacketFlowBall()
    private val withDrawBall = WithDrawFlowBall()
    private val style1 = FlowBallStyle1()
    private val style2 = FlowBallStyle2()
    private var currentEffect: WallpaperEffect? = null

    /**
     * -1 means no style has been chosen yet, so in day mode the first draw switches to style 1.
     */
    private var currentStyle = -1

    companion object {
        private val KEY_LAST_SHOW_TIME = StringDecoder.decode("")
        private val KEY_COUNTER = StringDecoder.decode("")

        /**
         * Gives the label sent with tracking events; indices without a branch, such as 4, use the
         * else label.
         */
        fun styleName(index: Int): String = when (index) {
            0 -> StringDecoder.decode("")
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            3 -> StringDecoder.decode("")
            5 -> StringDecoder.decode("")
            6 -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
    }

    /**
     * Stores now as the last show time and maps the stored counter to a style with counter % 7, so
     * a counter of 9 selects style 2, bannerBall. It then resets that effect, reports it and saves
     * counter + 1 so the next advance moves on.
     */
    private fun advanceStyle() {
        StringDecoder.decode("")
        StringDecoder.decode("")
        PreferenceStore2.setLong(KEY_LAST_SHOW_TIME, System.currentTimeMillis())
        val index = PreferenceStore2.getInt(KEY_COUNTER, 0)
        currentStyle = index % 7
        applyCurrentEffect()
        currentEffect?.reset()
        EventTracker.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            styleName(currentStyle)
        )
        StringDecoder.decode("")
        // message is built but not used
        StringDecoder.decode("") + currentStyle
        // The increment comes after the read, so stepBack's counter - 1 points back at the style
        // just chosen.
        PreferenceStore2.setInt(KEY_COUNTER, index + 1)
    }

    /**
     * With the feature switch on, touches reach the effect only while the popup flag is set.
     */
    fun onTouchEvent(event: MotionEvent, engine: LiveWallpaperService.LiveEngine) {
        if (FeatureSwitch.isEnabled()) {
            PlaqueConfigLoader.fetchPlaqueConfig {}
            if (PlaqueConfigLoader.isPopupEnabled) {
                currentEffect?.onTouch(event, engine)
            }
        } else {
            currentEffect?.onTouch(event, engine)
        }
    }

    private fun updateStyleForDayMode() {
        val isDay = DayModeChecker.isDayMode()
        if (isDay) {
            if (currentStyle != 1) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                currentEffect = pushIconButton
                currentStyle = 1
                EventTracker.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    styleName(currentStyle)
                )
            }
        } else {
            // A zero time means no style has been recorded yet, so the rotation starts at once.
            val lastShowTime = PreferenceStore2.getLong(KEY_LAST_SHOW_TIME, 0L)
            if (lastShowTime == 0L) {
                advanceStyle()
                return
            }
            val lastCalendar = Calendar.getInstance().apply { timeInMillis = lastShowTime }
            val nowCalendar = Calendar.getInstance()
            // Both year and day of year must match to count as the same calendar day.
            val sameYear = nowCalendar.get(Calendar.YEAR) == lastCalendar.get(Calendar.YEAR)
            val sameDayOfYear = nowCalendar.get(Calendar.DAY_OF_YEAR) == lastCalendar.get(Calendar.DAY_OF_YEAR)
            val isSameDay = sameYear && sameDayOfYear

            if (!isSameDay) {
                advanceStyle()
                return
            }

            val lastHour = BitmapLoader.hourOf(lastCalendar)
            val nowHour = BitmapLoader.hourOf(nowCalendar)
            // A style advances when the hour crosses a period boundary since the last show; for
            // example, last 10 and now 13 hits the first branch, and last 14 and now 18 hits the
            // third. Otherwise stepBack keeps the previous style without updating the stored time.
            when {
                lastHour < 12 && nowHour >= 12 -> advanceStyle()
                lastHour >= 18 && nowHour < 18 -> advanceStyle()
                lastHour in 12..17 && nowHour !in 12..17 -> advanceStyle()
                else -> stepBack()
            }
        }
    }

    private fun drawCurrent(canvas: Canvas, engine: LiveWallpaperService.LiveEngine) {
        updateStyleForDayMode()
        currentEffect?.draw(canvas, engine)
    }

    /**
     * With the switch on and the popup flag off, the current effect is removed instead of drawn.
     */
    fun onDraw(canvas: Canvas, engine: LiveWallpaperService.LiveEngine) {
        if (FeatureSwitch.isEnabled()) {
            PlaqueConfigLoader.fetchPlaqueConfig {}
            if (PlaqueConfigLoader.isPopupEnabled) {
                drawCurrent(canvas, engine)
            } else {
                currentEffect?.remove()
            }
        } else {
            drawCurrent(canvas, engine)
        }
    }

    /**
     * The old effect is removed before being replaced, so only one effect stays attached.
     */
    private fun applyCurrentEffect() {
        currentEffect?.remove()
        currentEffect = when (currentStyle) {
            0 -> style0
            1 -> pushIconButton
            2 -> bannerBall
            3 -> redPacketBall
            4 -> withDrawBall
            5 -> style1
            6 -> style2
            else -> currentEffect
        }
    }

    /**
     * Rebuilds the style from the saved counter without writing preferences; a counter of 5 gives
     * style 4, withDrawBall, and a counter of 0 clamps -1 to style 0.
     */
    private fun stepBack() {
        val counter = PreferenceStore2.getInt(KEY_COUNTER, 0)
        val backCounter = counter - 1
        currentStyle = (if (backCounter >= 0) backCounter else 0) % 7
        applyCurrentEffect()
    }
}
