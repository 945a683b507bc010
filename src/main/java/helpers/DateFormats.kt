package helpers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Date parsing and formatting with an explicit pattern and time zone (the feeder's activity days). */
object DateFormats {
    private fun formatter(pattern: String, zone: TimeZone) =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = zone }

    @JvmStatic
    fun parse(text: String, pattern: String, zone: TimeZone): Date = formatter(pattern, zone).parse(text)!!

    @JvmStatic
    fun format(date: Date, pattern: String, zone: TimeZone): String = formatter(pattern, zone).format(date)

    @JvmStatic
    fun utc(): TimeZone = TimeZone.getTimeZone("UTC")
}
