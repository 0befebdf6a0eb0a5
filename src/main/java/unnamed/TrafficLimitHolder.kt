package unnamed

import android.content.Context

/** The mobile-data plan the user gave the traffic page: its limit and the amount used, in bytes (0 = not set). */
object TrafficLimitHolder {
    private const val PREFS = "traffic_limit"
    private const val KEY_LIMIT = "limit"
    private const val KEY_USED = "used"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun getLimit(context: Context): Long = prefs(context).getLong(KEY_LIMIT, 0L)

    fun getUsed(context: Context): Long = prefs(context).getLong(KEY_USED, 0L)

    fun setLimit(context: Context, limit: Long) = prefs(context).edit().putLong(KEY_LIMIT, limit).apply()

    fun setUsed(context: Context, used: Long) = prefs(context).edit().putLong(KEY_USED, used).apply()
}
