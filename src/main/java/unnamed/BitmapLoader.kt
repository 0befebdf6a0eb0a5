package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.util.Calendar

/**
 * Bitmaps of drawable resources at a given size (kept, since the wallpaper draws them every frame), and the
 * calendar helpers the ad/wallpaper schedules use.
 */
object BitmapLoader {
    private val cache = HashMap<String, Bitmap>()

    /** The drawable [id] decoded and scaled to [width] x [height]. */
    @Synchronized
    fun load(resources: Resources, id: Int, width: Int, height: Int): Bitmap {
        val key = "$id:$width:$height"
        cache[key]?.let { if (!it.isRecycled) return it }
        val decoded = BitmapFactory.decodeResource(resources, id)
            ?: Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val scaled = if (width > 0 && height > 0 && (decoded.width != width || decoded.height != height)) {
            Bitmap.createScaledBitmap(decoded, width, height, true)
        } else {
            decoded
        }
        cache[key] = scaled
        return scaled
    }

    fun loadBitmap(resources: Resources, id: Int, width: Int, height: Int): Bitmap = load(resources, id, width, height)

    /** Hour of day (0-23). */
    fun hourOf(calendar: Calendar): Int = calendar.get(Calendar.HOUR_OF_DAY)

    /** Midnight of the calendar's day, in epoch milliseconds. */
    fun startOfDay(calendar: Calendar): Long {
        val day = calendar.clone() as Calendar
        day.set(Calendar.HOUR_OF_DAY, 0)
        day.set(Calendar.MINUTE, 0)
        day.set(Calendar.SECOND, 0)
        day.set(Calendar.MILLISECOND, 0)
        return day.timeInMillis
    }

    fun startOfDayMillis(calendar: Calendar): Long = startOfDay(calendar)
}
