/*
 * Moves a floating overlay view with the finger: on each move it adds how far the pointer
 * travelled since the last event to the window layout position, then sends that to the
 * WindowManager.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

class FloatingDragListener(val layoutParams: WindowManager.LayoutParams, val windowManager: WindowManager) : View.OnTouchListener {
    /**
     * The last pointer position on screen, truncated to whole pixels; it is set on DOWN and
     * updated on every MOVE, so each delta counts only the newest step.
     */
    var lastRawX = 0
    var lastRawY = 0
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = motionEvent.rawX.toInt()
                lastRawY = motionEvent.rawY.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val rawX = motionEvent.rawX.toInt()
                val rawY = motionEvent.rawY.toInt()
                // Example: DOWN at rawX 100, then MOVE to 130 gives incrementX 30, so x grows by
                // 30 and the next MOVE measures from 130.
                val incrementX = rawX - lastRawX
                val incrementY = rawY - lastRawY
                lastRawX = rawX
                lastRawY = rawY
                layoutParams.apply {
                    x += incrementX
                    y += incrementY
                }
                windowManager.updateViewLayout(view, layoutParams)
            }
        }
        // Returning false leaves the event to the view's own touch handling instead of consuming
        // it here.
        return false
    }
}
