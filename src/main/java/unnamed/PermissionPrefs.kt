package unnamed

/** Remembers which permissions were already asked for. */
object PermissionPrefs {

    private const val PREFIX = "permission_requested_"

    @JvmStatic fun isRequested(key: String, defValue: Boolean): Boolean = PreferenceStore2.getBoolean(PREFIX + key, defValue)
    @JvmStatic fun setRequested(key: String, requested: Boolean) = PreferenceStore2.putBoolean(PREFIX + key, requested)

    // The splash's names for the same flag: true while the permission may still be asked for; marked once asked.
    @JvmStatic fun hasPermission(key: String): Boolean = isRequested(key, true)
    @JvmStatic fun markAsked(key: String) = setRequested(key, false)

    // Plain values kept beside the permission flags (the started-activity counter of ActivityLifecycleHub).
    @JvmStatic fun getInt(key: String, defValue: Int): Int = PreferenceStore2.getInt(key, defValue)
    @JvmStatic fun putInt(key: String, value: Int) = PreferenceStore2.putInt(key, value)
    @JvmStatic fun getBoolean(key: String, defValue: Boolean): Boolean = PreferenceStore2.getBoolean(key, defValue)
    @JvmStatic fun putBoolean(key: String, value: Boolean) = PreferenceStore2.putBoolean(key, value)
    @JvmStatic @JvmOverloads fun getLong(key: String, defValue: Long = 0L): Long = PreferenceStore2.getLong(key, defValue)
    @JvmStatic fun putLong(key: String, value: Long) = PreferenceStore2.putLong(key, value)
}
