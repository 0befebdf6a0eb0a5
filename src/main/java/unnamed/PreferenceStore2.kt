package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.calvevan.major.base.utils.CommonApp

/** The app's default key-value settings, kept in one SharedPreferences file. */
object PreferenceStore2 {

    private const val FILE_NAME = "app_preferences"

    private val prefs: SharedPreferences
        get() = CommonApp.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)
    @JvmStatic fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)
    @JvmStatic fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    @JvmStatic fun setInt(key: String, value: Int) = putInt(key, value)

    @JvmStatic fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)
    @JvmStatic fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    @JvmStatic fun setLong(key: String, value: Long) = putLong(key, value)

    @JvmStatic fun getFloat(key: String, defValue: Float): Float = prefs.getFloat(key, defValue)
    @JvmStatic fun putFloat(key: String, value: Float) = prefs.edit().putFloat(key, value).apply()

    /** Doubles are kept as their raw long bits, so no precision is lost. */
    @JvmStatic fun getDouble(key: String, defValue: Double): Double =
        if (prefs.contains(key)) java.lang.Double.longBitsToDouble(prefs.getLong(key, 0L)) else defValue
    @JvmStatic fun putDouble(key: String, value: Double) =
        prefs.edit().putLong(key, java.lang.Double.doubleToRawLongBits(value)).apply()

    @JvmStatic fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)
    @JvmStatic fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /** Whether the permission (or other grant) recorded under [key] was given. */
    @JvmStatic fun isGranted(key: String): Boolean = prefs.getBoolean(key, false)
    @JvmStatic fun setGranted(key: String, granted: Boolean) = putBoolean(key, granted)
}
