package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates of the clock tab. A clock's date (ClockBean.goneTime, the edit dialog's goneTime) is the epoch millis of
 * that day's start, as text; the date picker hands it over as "y-M-d" (e.g. "2027-1-5"). It is shown as
 * "y-M-d-周X", and as the whole days left (countdown) or gone (anniversary). Unparsable dates give -1.
 */
object TimeUtil {
    private const val DATE_PATTERN = "yyyy-M-d"
    private const val HEADER_PATTERN = "yyyy年M月d日"
    private const val DAY = 24 * 60 * 60 * 1000L
    private val WEEK_DAYS = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /** A clock's date in millis: a picked "y-M-d" day's start, or a stored date (millis) as it is; -1 otherwise. */
    fun millisOf(date: String): Long = date.toLongOrNull() ?: parse(date, DATE_PATTERN)?.time ?: -1L

    /** Same as [millisOf]: the anniversary's day start in millis, or -1. */
    fun dateMillisOf(date: String): Long = millisOf(date)

    /** Today as shown in the clock tab's header, e.g. "2026年12月17日". */
    fun getCurrentDate(): String = SimpleDateFormat(HEADER_PATTERN, Locale.getDefault()).format(Date())

    fun getDayOfMonth(): Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    /** Today in the display form "y-M-d-周X". */
    fun getCurrentDateTimeWithDayOfWeek(): String {
        val calendar = Calendar.getInstance()
        return SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(calendar.time) + "-" +
            WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    /** A new countdown's date: the start of a header date ([getCurrentDate]) in millis; -1 if unparsable. */
    fun getWeekIndex(date: String): Long = parse(date, HEADER_PATTERN)?.time ?: -1L

    /** A new anniversary's date: as [getWeekIndex]. */
    fun getWeekOffset(date: String): Long = getWeekIndex(date)

    /** Whole days from today to a clock's date (countdown) or from it to today (anniversary); 0 when unknown or past. */
    fun dayCount(goneTime: String, isCountDown: Boolean): Long {
        val date = goneTime.toLongOrNull() ?: 0L
        if (date <= 0L) return 0L
        val today = getWeekIndex(getCurrentDate())
        val days = Math.round((date - today).toDouble() / DAY)
        return if (isCountDown) maxOf(days, 0L) else maxOf(-days, 0L)
    }

    private fun parse(text: String, pattern: String): Date? = try {
        SimpleDateFormat(pattern, Locale.getDefault()).apply { isLenient = false }.parse(text)
    } catch (e: ParseException) {
        null
    }
}
