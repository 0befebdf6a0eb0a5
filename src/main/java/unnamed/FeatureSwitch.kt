package unnamed

/** Feature switches of the wallpaper/ads pages, kept in the app settings (off until set). */
object FeatureSwitch {

    private const val KEY_ENABLED = "feature_switch_enabled"
    private const val KEY_AD_BLOCKED = "feature_switch_ad_blocked"
    private const val KEY_POPUP_RESTRICTED = "feature_switch_popup_restricted"

    @JvmStatic fun isEnabled(): Boolean = PreferenceStore2.getBoolean(KEY_ENABLED, false)
    @JvmStatic fun isAdBlocked(): Boolean = PreferenceStore2.getBoolean(KEY_AD_BLOCKED, false)
    @JvmStatic fun isPopupRestricted(): Boolean = PreferenceStore2.getBoolean(KEY_POPUP_RESTRICTED, false)
}
