@file:JvmName("MarginValuesCopy")

package app.dialog

/** MarginValues' copy, for Kotlin callers that name the sides they change. */
fun MarginValues.copy(
    start: Int = this.start,
    top: Int = this.top,
    end: Int = this.end,
    bottom: Int = this.bottom
): MarginValues = MarginValues(start, top, end, bottom)
