/*
 * Computes the last element a stepped progression actually reaches, for Int and Long, by
 * subtracting or adding the gap that the step cannot cover.
 */
package unnamed

import kotlin.PublishedApi

/**
 * Reducing each operand first keeps the subtraction between -c and c, so it cannot overflow.
 */
internal fun differenceModulo(a: Int, b: Int, c: Int): Int {
    return mod(mod(a, c) - mod(b, c), c)
}

/**
 * Returns a value in 0 until b for positive b: mod(-7, 3) gives -7 % 3 = -1, then -1 + 3 = 2.
 */
internal fun mod(a: Int, b: Int): Int {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}
@PublishedApi
internal fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    // Example: start 1, end 9, step 3 gives differenceModulo(9, 1, 3) = mod(0 - 1, 3) = 2, so the
    // result is 7, matching 1, 4, 7.
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    // Example: start 10, end 2, step -3 gives differenceModulo(10, 2, 3) = mod(1 - 2, 3) = 2, so
    // the result is 4, matching 10, 7, 4.
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

/**
 * The last element in the progression as a Long.
 */
@PublishedApi
internal fun getProgressionLastElement(start: Long, end: Long, step: Long): Long = when {
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

private fun mod(a: Long, b: Long): Long {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}

private fun differenceModulo(a: Long, b: Long, c: Long): Long {
    return mod(mod(a, c) - mod(b, c), c)
}
