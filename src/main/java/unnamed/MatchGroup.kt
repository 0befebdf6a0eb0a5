package unnamed

import kotlin.ranges.IntRange as IntRangeSpan

/**
 * A matched group: the matched [value] and the [range] of its indices.
 */
data class MatchGroup(@JvmField val value: String, @JvmField val range: IntRangeSpan)
