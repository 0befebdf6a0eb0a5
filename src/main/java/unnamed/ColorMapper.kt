package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.abs

/** The colours a picture is made of, for particles that take them. */
object ColorMapper {

    /**
     * The opaque colours of [bitmap], in pixel order, leaving out a colour that is within [tolerance] on each of
     * red, green and blue of one already taken.
     */
    @JvmStatic
    fun create(bitmap: Bitmap, tolerance: Int): List<Int> {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val colors = ArrayList<Int>()
        val seen = HashSet<Int>()
        for (pixel in pixels) {
            if (Color.alpha(pixel) == 0 || !seen.add(pixel)) continue
            if (tolerance > 0 && colors.any { near(it, pixel, tolerance) }) continue
            colors.add(pixel)
        }
        return colors
    }

    private fun near(a: Int, b: Int, tolerance: Int): Boolean =
        abs(Color.red(a) - Color.red(b)) <= tolerance &&
            abs(Color.green(a) - Color.green(b)) <= tolerance &&
            abs(Color.blue(a) - Color.blue(b)) <= tolerance
}
