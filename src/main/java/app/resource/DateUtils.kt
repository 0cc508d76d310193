package app.resource

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date texts shown by the screens, in the device's time zone. A null date gives "".
 */
object DateUtils {
    val instance get() = this

    /**
     * SimpleDateFormat is not thread-safe, so each call makes its own instead of sharing one.
     */
    private fun format(pattern: String, date: Date?): String =
        date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) } ?: ""

    /** e.g. "13 Dec, 09:30 AM" */
    fun formatDayMonthTime(date: Date?) = format("dd MMM, hh:mm a", date)

    /** e.g. "13 Dec 2026, 09:30 AM" */
    fun formatDayOfMonthTime(date: Date?) = format("dd MMM yyyy, hh:mm a", date)

    /** e.g. "Sun, 13 Dec 2026" */
    fun formatDayOfWeek(date: Date?) = format("EEE, dd MMM yyyy", date)

    /** e.g. "13 Dec" */
    fun formatDayOfMonth(date: Date?) = format("dd MMM", date)

    /** e.g. "09:30 AM" */
    fun formatTime(date: Date?) = format("hh:mm a", date)

    /** e.g. "December 2026" */
    fun formatMonthYear(date: Date) = format("MMMM yyyy", date)

    /** Reads a schedule date in the form the appointment picker writes, "yyyy-MM-dd hh:mm:ss". */
    fun parseDate(date: String): Date? =
        SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault()).parse(date)

    /** A compact timestamp such as "20261213093000", used to build order ids. */
    fun getTimestampFormat(): DateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())

    /** The same day at 00:00:00.000. */
    fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
        // Calendar.getInstance() uses the default time zone, so this is local midnight;
        // HOUR_OF_DAY rather than HOUR means 3 PM also becomes 00.
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
}
