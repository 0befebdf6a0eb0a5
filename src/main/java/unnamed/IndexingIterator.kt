/*
 * Wraps an iterator and pairs each element with its zero-based position.
 */
package unnamed

class IndexingIterator<T>(@JvmField val iterator: Iterator<T>) : Iterator<IndexedItem<T>> {
    @JvmField
    var index = 0

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): IndexedItem<T> {
        // The post-increment gives 0 for the first element, then 1, 2 and so on, and it advances
        // before the wrapped next() is called.
        val current = index++
        // A negative index means the counter has overflowed
        if (current < 0) {
            CollectionChecks.throwIndexOverflow()
        }
        return IndexedItem(current, iterator.next())
    }
}
