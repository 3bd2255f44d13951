/*
 * Formats epoch milliseconds in the default locale and time zone; a zero time yields an empty
 * string, and the relative form drops the date for today and the year for this year.
 */
package app.ui3

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatTime(timeMillis: Long, pattern: String): String {
    return if (timeMillis == 0L) "" else Date(timeMillis).let {
        SimpleDateFormat(pattern, Locale.getDefault()).format(it)
    }
}

fun formatRelativeTime(timeMillis: Long): String {
    val currentTime = System.currentTimeMillis()
    return when {
        formatTime(timeMillis, "yyyyMMdd") == formatTime(currentTime, "yyyyMMdd") ->
            formatTime(timeMillis, "HH:mm")
        formatTime(timeMillis, "yyyy") == formatTime(currentTime, "yyyy") ->
            formatTime(timeMillis, "MM/dd HH:mm")
        else -> formatTime(timeMillis, "MM/dd/yyyy HH:mm")
    }
}
