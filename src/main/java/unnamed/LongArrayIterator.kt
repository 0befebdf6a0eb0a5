/*
 * Walks a LongArray in order.
 */
package unnamed

import java.util.NoSuchElementException

/**
 * An iterator over a sequence of the long elements.
 */
private class LongArrayIterator(private val array: LongArray) : LongIterator() {
    private var index = 0
    override fun hasNext() = index < array.size
    override fun nextLong(): Long {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // index++ has already moved past the end, so stepping back keeps index at size and
            // hasNext false before the exception is rethrown.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
