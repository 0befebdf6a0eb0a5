/*
 * Character helpers: a radix check against the Char radix bounds, a whitespace test that also
 * accepts Unicode space characters, and a digit lookup that returns -1 for non-digits.
 */
package unnamed

import kotlin.PublishedApi
import kotlin.ranges.IntRange as IntRangeSpan

@PublishedApi
internal fun checkRadix(radix: Int): Int {
    require(radix in Char.MIN_RADIX..Char.MAX_RADIX) { "radix $radix was not in valid range ${IntRangeSpan(Char.MIN_RADIX,Char.MAX_RADIX)}" }
    return radix
}
internal fun Char.isWhitespace(): Boolean = Character.isWhitespace(this) || Character.isSpaceChar(this)
internal fun Char.digitOf(radix: Int): Int = Character.digit(this.code, radix)
