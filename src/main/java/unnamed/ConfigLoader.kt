/*
 * Decides whether to load a remote list of ConfigBean entries and turns the result into stored
 * flags. checkAndShow first asks isInCooldown, which looks at the device brand, the clock and the
 * last save time. Outside the cooldown it loads through fetchConfig, and on success saveConfigs
 * writes a timestamp and two booleans to PreferenceStore2. isFirstLaunch and isBannerShown read
 * those booleans back, so they reflect the last successful load.
 */
package unnamed

import com.blankj.utilcode.util.RomUtils
import com.blizzard.tool.network.response.IResponse
import com.calvevan.major.business.wake.bean.ConfigBean
import java.util.Calendar

internal object ConfigLoader {

    internal interface DoneCallback {
        fun onDone()
    }

    /**
     * Preference and record keys used by the readers, the writers and the cooldown check;
     * popupTypeKey and bannerTypeKey also serve as the ConfigBean.type values being matched.
     */
    private val configCacheKey = StringDecoder.decode("")
    private val popupTypeKey = StringDecoder.decode("")
    private val bannerTypeKey = StringDecoder.decode("")
    private val popupShownKey = StringDecoder.decode("")
    private val firstLaunchKey = StringDecoder.decode("")
    private val lastShowTimeKey = StringDecoder.decode("")

    private fun fetchConfig(response: IResponse<List<ConfigBean>>) {
        // The key is prefixed by ReportBuilder.prefixWithCarrier before AdSdkHelper loads the
        // record, and the result comes back only through the given response.
        AdSdkHelper.getRecord(ReportBuilder.prefixWithCarrier(configCacheKey)).load(response)
    }

    fun isFirstLaunch(): Boolean = PreferenceStore2.getBoolean(firstLaunchKey, false)
    private fun setPopupShown(b: Boolean) = PreferenceStore2.putBoolean(popupShownKey, b)
    private fun setFirstLaunch(b: Boolean) = PreferenceStore2.putBoolean(firstLaunchKey, b)

    private fun saveConfigs(list: List<ConfigBean>?) {
        // Both flags start false, so a null or empty list, or one with no matching entries, stores
        // false for both while the timestamp is still refreshed.
        val map = mutableMapOf<String, Boolean>(popupTypeKey to false, bannerTypeKey to false)
        if (!list.isNullOrEmpty()) {
            for (i in list.indices) {
                val cfg = list[i]
                // A popup entry counts only when its style also matches, while any banner-type
                // entry counts; repeated entries can set a flag true but never reset it.
                if (cfg.type == popupTypeKey) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    if (cfg.style == StringDecoder.decode("")) {
                        map[popupTypeKey] = true
                    }
                } else if (cfg.type == bannerTypeKey) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    map[bannerTypeKey] = true
                }
            }
        }
        StringDecoder.decode("")
        StringDecoder.decode("")
        // isInCooldown measures its one-hour window from this save time.
        PreferenceStore2.putLong(lastShowTimeKey, System.currentTimeMillis())
        setPopupShown(map[popupTypeKey] ?: false)
        // The banner result is stored under firstLaunchKey, so isFirstLaunch returns it.
        setFirstLaunch(map[bannerTypeKey] ?: false)
    }

    /**
     * Returns the popup result written by setPopupShown.
     */
    fun isBannerShown() = PreferenceStore2.getBoolean(popupShownKey, false)

    /**
     * 检查是否在冷却期内
     * @return true 在冷却期内，false 不在冷却期内
     */
    private fun isInCooldown(): Boolean {
        val calendar = Calendar.getInstance()
        // Calendar.HOUR is the 12-hour field (0 to 11), so hour == 0 holds both in the hour after
        // midnight and in the hour after noon; on Vivo devices, minutes 0 to 5 of either hour
        // count as cooldown.
        val hour = calendar.get(Calendar.HOUR)
        val minute = calendar.get(Calendar.MINUTE)
        val dNormal = RomUtils.isVivo() && hour == 0 && minute < 6
        if (dNormal) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return true
        }

        // The default of 0 before any save makes the gap huge, so the first check is not in
        // cooldown here. Example: saved at 10:00 and checked at 10:30 gives 1,800,000 ms, which is
        // at most 3,600,000, so the result is true. A clock set backwards gives a negative gap,
        // which is also true.
        val lastShowTime = PreferenceStore2.getLong(lastShowTimeKey, 0)
        val currentTime = System.currentTimeMillis()
        val timeSinceLastShow = currentTime - lastShowTime

        val isInCooldown = timeSinceLastShow <= 1000 * 60 * 60 // 1小时内
        if (isInCooldown) {
            StringDecoder.decode("")
            StringDecoder.decode("") + lastShowTime +
                StringDecoder.decode("") + timeSinceLastShow + StringDecoder.decode("")
        }

        return isInCooldown
    }

    /**
     * Calls onDone exactly once on every path; on success, saveConfigs finishes first, so the
     * callback sees the new flags.
     */
    fun checkAndShow(callback: DoneCallback) {
        // 如果在冷却期内，直接通知完成
        if (isInCooldown()) {
            callback.onDone()
            return
        }

        // 不在冷却期内，拉取配置并保存
        fetchConfig(object : IResponse<List<ConfigBean>> {
            override fun onFailure(code: String?, msg: String?) {
                callback.onDone()
            }
            override fun onSuccess(list: List<ConfigBean>?) {
                saveConfigs(list)
                callback.onDone()
            }
        })
    }
}
