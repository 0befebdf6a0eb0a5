/*
 * Declares an abstract read-only map base that also implements MapMarker, with an internal
 * companion helper for formatting entries.
 */
package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.1")
public abstract class AbstractEntryMap<K, out V> : Map<K, V>, MapMarker {
    internal companion object {
        @JvmStatic
        internal fun entryToString(map: AbstractEntryMap<*, *>, entry: Map.Entry<*, *>): String {
            throw NullPointerException()
        }
    }
}
