/*
 * Opens the wallpaper picker at most twice per calendar day. showAd acts only when no live
 * wallpaper is set and AdSwitch is on, then asks shouldShowAd, whose true answer blocks. After a
 * launch it increments the count under countKey and stamps timeKey with the current time.
 * shouldShowAd reads both keys back.
 */
package unnamed

import android.app.Activity
import android.content.Context
import java.util.Calendar

object AdDisplayManager {
    @JvmField
    val countKey = StringDecoder.decode("")
    @JvmField
    val timeKey = StringDecoder.decode("")

    @JvmStatic
    fun resetCount() {
        PreferenceStore2.putInt(countKey, 0)
    }

    @JvmStatic
    fun showAd(context: Activity?, requestCode: Int): Boolean {
        var shown = false
        try {
            // 判断动态壁纸是否设置，未设置执行
            if (!canShowAd(context)) {
                // 判断timeKey 是否今日
                if (AdSwitch.isEnabled() && !shouldShowAd()) {
                    // 广告弹框
                    WallpaperGuideHelper
                        .getInstance()
                        .startWallpaperPicker(context, requestCode)
                    PreferenceStore2.putInt(
                        countKey,
                        PreferenceStore2.getInt(countKey, 0) + 1
                    )
                    PreferenceStore2.putLong(timeKey, System.currentTimeMillis())
                    // Reached only after the picker launch and both writes succeed; any exception
                    // leaves the result false.
                    shown = true
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return shown
    }

    @JvmStatic
    fun canShowAd(context: Context?): Boolean {
        return WallpaperGuideHelper.getInstance().isLiveWallpaperSet(context)
    }

    fun shouldShowAd(): Boolean {
        // 判断feature开关是否开启
        if (FeatureSwitch.isAdBlocked()) {
            return true
        }
        if (FeatureSwitch.isPopupRestricted()) {
            if (!PlaqueConfigLoader.isPopupEnabled) {
                return true
            }
        }
        val previousTimestamp = PreferenceStore2.getLong(timeKey, 0L)
        val instance = Calendar.getInstance()
        // Example: a stamp from this morning with count 2 blocks; a stamp from yesterday skips
        // this, so the count is zeroed and false is returned.
        if (previousTimestamp >= BitmapLoader.startOfDayMillis(instance)) {
            return PreferenceStore2.getInt(countKey, 0) >= 2
        }
        PreferenceStore2.putInt(countKey, 0)
        return false
    }
}
