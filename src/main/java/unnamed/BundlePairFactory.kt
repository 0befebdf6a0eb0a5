package unnamed

import android.os.Bundle

/** Extras of one key/value pair, for [PageRouter.navigate]. */
object BundlePairFactory {

    @JvmStatic
    fun pairOf(key: String, value: Boolean): Bundle = Bundle().apply { putBoolean(key, value) }

    @JvmStatic
    fun create(key: String, value: Boolean): Bundle = pairOf(key, value)
}
