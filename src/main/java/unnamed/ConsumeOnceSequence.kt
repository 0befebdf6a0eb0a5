/*
 * Wraps an ElementIterable so that its iterator is handed out at most once, even across threads.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class ConsumeOnceSequence<T>(sequence: ElementIterable<T>) : ElementIterable<T> {
    @JvmField
    val sequenceRef = AtomicReference<ElementIterable<T>?>(sequence)
    override fun iterator(): Iterator<T> {
        // getAndSet leaves null behind, so any later call throws.
        val sequence = sequenceRef.getAndSet(null)
        return sequence?.iterator() ?: throw IllegalStateException("This sequence can be consumed only once.")
    }
}
