package unnamed

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
internal class IntRangeIterator(first: Int, last: Int, val step: Int) : IntIterator() {
    private val last: Int = last
    private var hasNextValue: Boolean = if (step > 0) first <= last else first >= last
    private var nextValue: Int = if (hasNextValue) first else last

    override fun hasNext(): Boolean = hasNextValue

    /**
     * Returns the next value in the sequence, without boxing.
     */
    override fun nextInt(): Int {
        val value = nextValue
        if (value == last) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        }
        else {
            nextValue += step
        }
        return value
    }
}
