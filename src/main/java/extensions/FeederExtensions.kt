package extensions

import java.text.SimpleDateFormat
import java.util.Locale

/** This pattern as a date format in the phone's locale. */
fun String.toDateFormat(): SimpleDateFormat = SimpleDateFormat(this, Locale.getDefault())

/** This text as a whole number, 0 when it is not one. */
fun String.toIntValue(): Int = toIntOrNull() ?: 0
