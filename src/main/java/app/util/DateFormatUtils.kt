package app.util

import app.util3.TimeUtilsKt
import java.util.Date

/** Date text in a given pattern, in the device's time zone (hands on to TimeUtilsKt). */
object DateFormatUtils {

    /** The date [text] gives in [pattern], or null when it does not parse. */
    fun parse(text: String, pattern: String): Date? =
        runCatching { TimeUtilsKt.parseDateWithFormat(text, pattern) }.getOrNull()

    fun format(date: Date, pattern: String): String = TimeUtilsKt.formatDateInDefaultZone(date, pattern)
}
