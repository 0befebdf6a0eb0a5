/*
 * Property delegate that stores a value in PreferenceStore2 under a fixed key. Reads choose the
 * getter from the runtime type of defaultValue, and writes choose the setter from the runtime type
 * of the value. Only Int, Long, String, Float, Double and Boolean are handled.
 */
package unnamed

import kotlin.reflect.KProperty

class PreferenceDelegate<T>(@JvmField val key: String, @JvmField val defaultValue: T) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return readValue(key, defaultValue) as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        writeValue(key, value)
    }

    private fun readValue(key: String, defaultValue: T): T {
        // A null default matches no branch, so reading then throws IllegalArgumentException before
        // any lookup.
        return when (defaultValue) {
            is Int -> PreferenceStore2.getInt(key, defaultValue)
            is Long -> PreferenceStore2.getLong(key, defaultValue)
            is String -> PreferenceStore2.getString(key, defaultValue)
            is Float -> PreferenceStore2.getFloat(key, defaultValue)
            is Double -> PreferenceStore2.getDouble(key, defaultValue)
            is Boolean -> PreferenceStore2.getBoolean(key, defaultValue)

            else -> throw IllegalArgumentException(StringDecoder.decode("") + defaultValue + StringDecoder.decode(""))
        } as T
    }

    private fun writeValue(key: String, value: T) {
        // Dispatches on the value itself, so writing null or an unlisted type throws instead of
        // storing.
        when (value) {
            is Int -> PreferenceStore2.putInt(key, value)
            is Long -> PreferenceStore2.putLong(key, value)
            is String -> PreferenceStore2.putString(key, value)
            is Float -> PreferenceStore2.putFloat(key, value)
            is Double -> PreferenceStore2.putDouble(key, value)
            is Boolean -> PreferenceStore2.putBoolean(key, value)

            else -> throw IllegalArgumentException(StringDecoder.decode("") + value + StringDecoder.decode(""))
        }
    }
}
