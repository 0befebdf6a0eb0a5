/*
 * A mutable closed range of doubles whose bounds can be reassigned.
 */
package unnamed

internal class DoubleRange : ComparableRange<Double> {
    override var start: Double = 0.0
    var end: Double = 0.0

    override val endInclusive: Double
        get() = end

    /**
     * Any two empty ranges are equal whatever their bounds, and all of them hash to -1.
     */
    override fun equals(other: Any?): Boolean =
        other is DoubleRange && (this.isEmpty() && other.isEmpty() ||
                this.start == other.start && this.end == other.end)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start.hashCode() + end.hashCode()

    override fun toString(): String = "$start..$end"

    /**
     * The negated comparison makes NaN bounds empty: start 0.0 with end NaN gives false for <=, so
     * the range is empty.
     */
    override fun isEmpty(): Boolean = !(start <= end)
}
