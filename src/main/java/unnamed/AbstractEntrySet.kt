/*
 * Routes a set of map entries' membership and removal to subclass hooks: contains goes through
 * containsEntry to containsEntryInternal, and remove goes to removeEntry.
 */
package unnamed

abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : AbstractSetBase<E>() {

    /**
     * Final, so subclasses cannot bypass the entry hooks.
     */
    public final override operator fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    public final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }

    /** Returns `true` when this entry set contains the specified [element]. */
    fun containsEntry(element: E): Boolean = containsEntryInternal(element)

    abstract fun containsEntryInternal(entry: Map.Entry<K, V>): Boolean
    abstract fun removeEntry(entry: Map.Entry<*, *>): Boolean
}
