package extensions

import java.text.SimpleDateFormat
import java.util.Locale

/** This pattern as a date format in the phone's locale. */
fun String.toDateFormat(): SimpleDateFormat = SimpleDateFormat(this, Locale.getDefault())

/** For a feeder's thing name: the picker index of its default feed amount (as the feeder home stores it), 0 when none is stored. */
fun String.toIntValue(): Int = app.fragment.hilt.defaultFeedAmount(this)
