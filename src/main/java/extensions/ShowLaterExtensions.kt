package extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/** How long a "not now" on the migration dialog keeps it from showing again. */
private val SHOW_LATER_PERIOD_MS = TimeUnit.DAYS.toMillis(1)

/**
 * True when the dialog may show again: no "not now" time is stored, it can't be read, or the
 * period has passed since it. The time is stored in the format the dashboard writes it with.
 */
fun isShowLaterExpired(showLaterDate: String?): Boolean {
    if (showLaterDate == null) return true
    val shownAt = try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).parse(showLaterDate)
    } catch (e: ParseException) {
        null
    } ?: return true
    return System.currentTimeMillis() - shownAt.time >= SHOW_LATER_PERIOD_MS
}
