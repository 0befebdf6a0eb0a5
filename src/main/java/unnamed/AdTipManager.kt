/*
 * Shows and removes two overlay tips above the current activity through its WindowManager: a
 * forbid tip that takes neither focus nor touches, and a wechat tip that can be clicked and is
 * tracked. Each show call first dismisses the earlier tip of its kind, then inflates a layout and
 * keeps only weak references to it. Each dismiss call removes the view if it is still attached,
 * clears the references and queues another dismiss pass on TaskScheduler. The forbid tip looks up
 * the top activity again when dismissed, while the wechat tip reuses the activity it was shown in.
 */
package unnamed

import android.app.Activity
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.calvevan.major.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.lang.ref.WeakReference

import kotlin.Pair
import kotlin.jvm.JvmStatic

internal object AdTipManager {


    /**
     * Weak reference to the forbid tip view, so the overlay does not keep it alive; null when no
     * forbid tip is stored.
     */
    private var tipView: WeakReference<View>? = null
    /**
     * Activity and view of the wechat tip, both held weakly; null when no wechat tip is stored.
     */
    private var tipWindowPair: Pair<WeakReference<Activity>, WeakReference<View>>? = null
    /**
     * Distance of the forbid tip below the top edge: 100 dp, converted to pixels once when the
     * object is initialized.
     */
    private val adTipOffsetPx = SizeUtils.dp2px(100f)
    private val wechatTipOffsetPx = SizeUtils.dp2px(28f)

    @JvmStatic
    fun dismissForbidTips() {
        if (tipView == null) return
        val windowManager = getWindowManager()
        tipView?.get()?.let {
            // A view has a parent only while attached, so removal is skipped for a view that was
            // never added or is already gone; removal errors are printed and ignored.
            if (it.parent != null && windowManager != null) {
                try {
                    windowManager.removeView(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        tipView?.clear()
        tipView = null
        // The queued pass returns at the null check unless a new forbid tip has been stored by
        // then.
        TaskScheduler.execute { dismissForbidTipsTask() }
    }

    private fun dismissForbidTipsTask() {
        dismissForbidTips()
    }

    @JvmStatic
    fun showForbidTips() {
        // Removes the earlier tip before tipView is overwritten, so the old view does not stay on
        // screen without a reference.
        dismissForbidTips()
        // Passing a null root leaves the layout params unset here; they come from
        // createForbidTipLayoutParams when the view is added.
        val tipContentView: View = LayoutInflater.from(ActivityUtils.getTopActivity())
            .inflate(R.layout.layout_ad_forbid_tips, null)
        tipView = WeakReference(tipContentView)
        try {
            // Without a top activity the view stays stored in tipView but is never added.
            val windowManager = getWindowManager() ?: return
            tipView?.get()?.let { pairView ->
                pairView.findViewById<TextView>(R.id.tv_tip)
                    ?.text = StringDecoder.decode("")
                windowManager.addView(
                    pairView,
                    createForbidTipLayoutParams()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createForbidTipLayoutParams(): WindowManager.LayoutParams {
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.format = PixelFormat.TRANSPARENT
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Because gravity includes TOP, y is measured down from the top edge.
        layoutParams.y = adTipOffsetPx
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        layoutParams.windowAnimations = 0
        // The tip never takes focus or touches, so all input reaches the activity below it.
        layoutParams.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION
        return layoutParams
    }

    @JvmStatic
    fun showWechatTip() {
        dismissWechatTip()
        val topActivity = ActivityUtils.getTopActivity()
        val tipContentView: View = LayoutInflater.from(topActivity)
            .inflate(R.layout.layout_ad_wechat_info, null)
        // The activity is stored so dismissWechatTip removes the view through the same activity's
        // window manager, even if another activity is on top by then.
        tipWindowPair =
            Pair(WeakReference(topActivity), WeakReference(tipContentView))
        try {
            val windowManager = getWindowManager(topActivity) ?: return
            tipWindowPair?.second?.get()?.let { pairView ->
                pairView.findViewById<TextView>(R.id.tv_tip)
                    ?.setText(StringDecoder.decode(""))
                windowManager.addView(
                    pairView,
                    createWechatTipLayoutParams()
                )
                EventTracker.trackEvent(
                    StringDecoder.decode(""),
                    value = StringDecoder.decode("")
                )
                pairView.setOnClickListener { onWechatTipClick(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun dismissWechatTip() {
        try {
            if (tipWindowPair == null) return
            // If the activity has already been collected, removal is skipped, but the pair is
            // still reset below.
            val activity = tipWindowPair?.first?.get()
            activity?.let {
                val windowManager = getWindowManager(activity)
                tipWindowPair?.second?.get()?.let { tipView ->
                    if (tipView.parent != null && windowManager != null) {
                        try {
                            windowManager.removeView(tipView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                tipWindowPair?.first?.clear()
                tipWindowPair?.second?.clear()
            }
            tipWindowPair = null
            TaskScheduler.execute { dismissWechatTipTask() }
        } catch (e: Exception) {
        }
    }

    private fun dismissWechatTipTask() {
        dismissWechatTip()
    }

    /**
     * Records the click with EventTracker and also reports it through SensorsDataAutoTrackHelper.
     */
    @SensorsDataInstrumented
    private fun onWechatTipClick(v: View) {
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            value = StringDecoder.decode("")
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun createWechatTipLayoutParams(): WindowManager.LayoutParams {
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.format = PixelFormat.TRANSPARENT
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.y = wechatTipOffsetPx
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        layoutParams.windowAnimations = R.style.AdTipWindowAnimation
        // Only FLAG_NOT_TOUCH_MODAL is set, so the tip receives taps inside its bounds while
        // touches outside go to the window behind.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION
        return layoutParams
    }

    /**
     * Requests a system service from the given activity by a decoded name and casts the result to
     * WindowManager.
     */
    private fun getWindowManager(activity: Activity): WindowManager {
        return activity.getSystemService(StringDecoder.decode("")) as WindowManager
    }

    /**
     * Returns null when there is no top activity.
     */
    private fun getWindowManager(): WindowManager? {
        val context = ActivityUtils.getTopActivity() ?: return null
        return context.getSystemService(StringDecoder.decode("")) as WindowManager
    }
}
