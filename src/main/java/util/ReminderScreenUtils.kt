package util

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.util3.parseDate
import java.util.Date
import java.util.TimeZone

/**
 * Pads the content view of [activity] by the system bars, so a screen drawn behind them keeps its
 * controls clear; a window that fits the system bars itself gets no insets here.
 */
fun applyWindowInsets(activity: Activity) {
    val content = activity.findViewById<View>(android.R.id.content) ?: return
    ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        insets
    }
}

/** Reads an "HH:mm" time of day kept in UTC; null when the text is no such time. */
fun String.parseUtcTime(): Date? = parseDate("HH:mm", TimeZone.getTimeZone("UTC"))
