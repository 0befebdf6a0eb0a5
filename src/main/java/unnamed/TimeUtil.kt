package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates of the clock tab. A picked date travels as "y-M-d" (e.g. "2027-1-5") and is stored as
 * epoch millis of that day's start; it is shown as "y-M-d-周X". Unparsable dates give -1.
 */
object TimeUtil {
    private const val DATE_PATTERN = "yyyy-M-d"
    private const val HEADER_PATTERN = "yyyy年M月d日"
    private val WEEK_DAYS = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /** Start of the given "y-M-d" day in millis, or -1 when it is not such a date. */
    fun millisOf(date: String): Long = parse(date, DATE_PATTERN)?.time ?: -1L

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

    /** Day of the week of a header date ([getCurrentDate]): 1 for Sunday to 7 for Saturday; -1 if unparsable. */
    fun getWeekIndex(date: String): Int {
        val day = parse(date, HEADER_PATTERN) ?: return -1
        return Calendar.getInstance().apply { time = day }.get(Calendar.DAY_OF_WEEK)
    }

    /** Days since Monday of a header date ([getCurrentDate]): 0 for Monday to 6 for Sunday; -1 if unparsable. */
    fun getWeekOffset(date: String): Int {
        val index = getWeekIndex(date)
        return if (index < 0) -1 else (index + 5) % 7
    }

    private fun parse(text: String, pattern: String): Date? = try {
        SimpleDateFormat(pattern, Locale.getDefault()).apply { isLenient = false }.parse(text)
    } catch (e: ParseException) {
        null
    }
}
