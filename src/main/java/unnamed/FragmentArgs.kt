@file:JvmName("FragmentArgs")

package unnamed

import android.os.Bundle

import androidx.fragment.app.Fragment

/** 如何使用下面的 withArguments 方法？
 * MyFragment().withArguments(
 * "key1" to 123,
 * "key2" to "value2"
 * )
 */
fun Fragment.withArguments(vararg pairs: Pair<String, Any?>): Fragment {
    this.arguments = Bundle().apply {
        pairs.forEach { pair ->
            BundleHelper.putPair(this, pair)
        }
    }
    return this
}
