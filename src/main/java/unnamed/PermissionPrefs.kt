package unnamed

/** Remembers which permissions were already asked for. */
object PermissionPrefs {

    private const val PREFIX = "permission_requested_"

    @JvmStatic fun isRequested(key: String, defValue: Boolean): Boolean = PreferenceStore2.getBoolean(PREFIX + key, defValue)
    @JvmStatic fun setRequested(key: String, requested: Boolean) = PreferenceStore2.putBoolean(PREFIX + key, requested)
}
