/*
 * A two-dimensional vertex array that computes the bounding rectangle of the floats in its buffer.
 */
package unnamed

import android.graphics.RectF
import kotlin.math.max
import kotlin.math.min

abstract class RectVertexArray : VertexArray() {
    final override val dimensions = 2

    // Values alternate x, y; the rect is set to (minX, maxY, maxX, minY).
    fun computeBounds(rect: RectF) {
        var x1 = Float.MAX_VALUE
        var y1 = -Float.MAX_VALUE
        var x2 = -Float.MAX_VALUE
        var y2 = Float.MAX_VALUE
        var i = 0
        // Reads from the current position. With no values, the rect gets the starting extremes.
        while (buffer.hasRemaining()) {
            val value = buffer.get()
            if (i % 2 == 0) {
                x1 = min(x1, value)
                x2 = max(x2, value)
            } else {
                y1 = max(y1, value)
                y2 = min(y2, value)
            }
            i++
        }
        // Resets the position that the loop used up.
        buffer.rewind()
        // For the values 1, 5, 3, 2, this gives the rect (1, 5, 3, 2).
        rect[x1, y1, x2] = y2
    }
}
