/*
 * Holds one shared optional callback; runCallback invokes it if set and leaves it in place.
 */
package unnamed

object PendingCallback {

    var callback: Callback2<Unit>? = null

    fun runCallback() {
        callback?.invoke()
    }
}
