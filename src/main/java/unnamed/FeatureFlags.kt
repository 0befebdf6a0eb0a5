package unnamed

/** A feature flag kept in the app settings (off until set). */
object FeatureFlags {

    private const val KEY_ENABLED = "feature_flags_enabled"

    @JvmStatic fun isEnabled(): Boolean = PreferenceStore2.getBoolean(KEY_ENABLED, false)
}
