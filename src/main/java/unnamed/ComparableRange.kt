/*
 * A closed range over comparable values: both bounds are inside, and start above endInclusive
 * makes it empty.
 */
package unnamed

interface ComparableRange<T : Comparable<T>> {
    val start: T

    val endInclusive: T

    fun contains(value: T): Boolean {
        return value >= start && value <= endInclusive
    }

    fun isEmpty(): Boolean {
        return start > endInclusive
    }
}
