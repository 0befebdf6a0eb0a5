/*
 * Keeps a set of feature flags in PreferenceStore2 and refreshes them from a remote table config.
 * fetchPlaqueConfig skips the request when shouldShowPlaque says the stored config is current.
 * Otherwise it sends the request, passes a non-empty result to savePlaqueConfig, and calls back in
 * every case. Saving turns on one flag for each recognised function type, writes the switch for
 * type 4400 and records the save time that shouldShowPlaque later checks. The boolean getters read
 * those flags and default to false.
 */
package unnamed

import com.blankj.utilcode.util.RomUtils
import com.blizzard.tool.network.response.IResponse
import com.calvevan.major.base.bean.TablePlaqueConfigBean
import java.util.Calendar

object PlaqueConfigLoader {

    @JvmStatic
    val isSplashEnabled: Boolean
        get() = PreferenceStore2.getBoolean(StringDecoder.decode(""), false)

    @JvmStatic
    val isWelcomeEnabled: Boolean
        get() = PreferenceStore2.getBoolean(StringDecoder.decode(""), false)

    @JvmStatic
    val isInitialized: Boolean
        get() = PreferenceStore2.getBoolean(StringDecoder.decode(""), false)

    @JvmStatic
    val isAdEnabled: Boolean
        get() = PreferenceStore2.getBoolean(StringDecoder.decode(""), false)

    @JvmStatic
    val isNoticeEnabled: Boolean
        get() = PreferenceStore2.getBoolean(StringDecoder.decode(""), false)

    @JvmStatic
    val isVipEnabled: Boolean
        get() = PreferenceStore2.getBoolean(StringDecoder.decode(""), false)

    @JvmStatic
    val isRewardEnabled: Boolean
        get() = PreferenceStore2.getBoolean(StringDecoder.decode(""), false)

    @JvmStatic
    val isDialogEnabled: Boolean
        get() = PreferenceStore2.getBoolean(StringDecoder.decode(""), false)

    @JvmStatic
    val isCouponEnabled: Boolean
        get() = PreferenceStore2.getBoolean(StringDecoder.decode(""), false)

    @JvmStatic
    val isVivoPlaqueEnabled: Boolean
        get() = RomUtils.isVivo() && PreferenceStore2.getBoolean(StringDecoder.decode(""), false)

    @JvmStatic
    val isPopupEnabled: Boolean
        get() = PreferenceStore2.getBoolean(StringDecoder.decode(""), false)

    val isBannerEnabled: Boolean
        get() = PreferenceStore2.getBoolean(StringDecoder.decode(""), false)

    @JvmStatic
    fun setTipShown(shown: Boolean) {
        PreferenceStore2.putBoolean(StringDecoder.decode(""), shown)
    }

    @JvmStatic
    fun setFunctionState(enable: Boolean, type: Int) {
        // The flag is written for any type. Only enabling with 1300 or 1301 also sets the read or
        // seen mark, and disabling leaves those marks as they are.
        PreferenceStore2.putBoolean(StringDecoder.decode(""), enable)
        if (enable) {
            if (type == 1300) {
                markPlaqueRead()
            } else if (type == 1301) {
                markPlaqueSeen()
            }
        }
    }

    fun setSignInShown(shown: Boolean) {
        PreferenceStore2.putBoolean(StringDecoder.decode(""), shown)
    }

    fun setPopupShown(shown: Boolean) {
        PreferenceStore2.putBoolean(StringDecoder.decode(""), shown)
    }

    fun setBannerShown(shown: Boolean) {
        PreferenceStore2.putBoolean(StringDecoder.decode(""), shown)
    }

    fun setNoticeShown(shown: Boolean) {
        PreferenceStore2.putBoolean(StringDecoder.decode(""), shown)
    }

    fun setShareShown(shown: Boolean) {
        PreferenceStore2.putBoolean(StringDecoder.decode(""), shown)
    }

    fun setFeedbackShown(shown: Boolean) {
        PreferenceStore2.putBoolean(StringDecoder.decode(""), shown)
    }

    @JvmStatic
    fun fetchPlaqueConfig(callback: Callback2<Unit>) {
        // The callback runs exactly once on every path: after success, after failure, or straight
        // away when no request is needed.
        if (!shouldShowPlaque()) {
            requestPlaqueConfig(object : IResponse<List<TablePlaqueConfigBean>?> {
                override fun onSuccess(configs: List<TablePlaqueConfigBean>?) {
                    // A null or empty result is not saved, so the save time stays old and the next
                    // call sends the request again.
                    if (!configs.isNullOrEmpty()) {
                        savePlaqueConfig(configs)
                    }
                    callback.invoke()
                }

                override fun onFailure(errCode: String?, errMsg: String?) {
                    callback.invoke()
                }
            })
        } else {
            callback.invoke()
        }
    }

    @JvmStatic
    fun savePlaqueConfig(configs: List<TablePlaqueConfigBean>?) {
        // Types are only ever switched on here. A flag set by an earlier save stays true when a
        // later config leaves its type out, and unknown types are ignored.
        val plaqueSwitchMap: MutableMap<Int, Boolean> = LinkedHashMap()
        if (configs != null) {
            for (plaqueConfig in configs) {
                when (plaqueConfig.functionType) {
                    1300 -> setFunctionState(true, 1300)
                    1301 -> setFunctionState(true, 1301)
                    1901 -> setTipShown(true)
                    3200 -> setPopupShown(true)
                    3201 -> setFeedbackShown(true)
                    3202 -> setBannerShown(true)
                    3204 -> setSignInShown(true)
                    3500 -> setShareShown(true)
                    3600 -> setNoticeShown(true)
                    4400 -> plaqueSwitchMap[4400] = true
                }
            }
        }
        // Unlike the other flags, the plaque switch is always written, so a config without type
        // 4400 turns it off.
        val plaqueSwitch = plaqueSwitchMap[4400] ?: false
        setPlaqueSwitch(plaqueSwitch)
        // This is written even for a null list, which marks the stored config as current until the
        // next period.
        PreferenceStore2.putLong(StringDecoder.decode(""), System.currentTimeMillis())
    }

    // True when the config was already saved for the current period, so no request is needed
    fun shouldShowPlaque(): Boolean {
        val c = Calendar.getInstance()
        // Calendar.HOUR is the 12-hour field, so on vivo devices this matches the first six
        // minutes after both midnight and noon; during those minutes no request is made.
        if (RomUtils.isVivo() && c[Calendar.HOUR] == 0 && c[Calendar.MINUTE] < 6) {
            StringDecoder.decode("")
            return true
        }
        // This defaults to 0 when nothing has been saved, so any positive value from
        // BitmapLoader.startOfDay makes the config count as stale.
        val saveDateMillis = PreferenceStore2.getLong(StringDecoder.decode(""), 0L)
        val nextDayMillis = BitmapLoader.startOfDay(c)
        // The config is stale when the save time is earlier than the value BitmapLoader.startOfDay
        // returns for the current time.
        return if (saveDateMillis < nextDayMillis) {
            false
        } else {
            val message = StringDecoder.decode("") + saveDateMillis + StringDecoder.decode("")
            true
        }
    }

    fun setPlaqueSwitch(enabled: Boolean) {
        PreferenceStore2.putBoolean(StringDecoder.decode(""), enabled)
    }

    fun requestPlaqueConfig(listener: IResponse<List<TablePlaqueConfigBean>?>?) {
        // The listener gets the result through the IResponse callbacks of the request that
        // AdSdkHelper builds.
        AdSdkHelper.loadRecord(ReportBuilder.prefixWithCarrier(StringDecoder.decode(""))).request(listener)
    }

    @JvmStatic
    fun markPlaqueRead() {
        PreferenceStore2.putBoolean(StringDecoder.decode(""), true)
    }

    @JvmStatic
    fun markPlaqueSeen() {
        PreferenceStore2.putBoolean(StringDecoder.decode(""), true)
    }
}
