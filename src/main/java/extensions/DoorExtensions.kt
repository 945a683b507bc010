package extensions

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import java.text.SimpleDateFormat
import java.util.Locale

/** Shows the view (visibility VISIBLE) or hides it with the given visibility, fading when [animate]. */
fun setVisibilityAnimated(visibility: Int, view: View, animate: Boolean) {
    view.animateVisibility(visibility == View.VISIBLE, animate, if (visibility == View.VISIBLE) View.GONE else visibility)
}

/** A schedule time "HH:mm" as the phone shows times: 24-hour, or 12-hour with AM/PM. */
fun formatTime(context: Context, timeString: String): String {
    val time = SimpleDateFormat("HH:mm", Locale.US).parse(timeString) ?: return timeString
    val pattern = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
    return SimpleDateFormat(pattern, Locale.getDefault()).format(time)
}

/** Lets the window shrink above the keyboard, so the form's fields stay in reach while typing. */
fun configureWindow(activity: android.app.Activity) {
    activity.window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}
