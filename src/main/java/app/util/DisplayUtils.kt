package app.util

import android.content.res.Resources

/** Density conversions with the display's own metrics. */
object DisplayUtils {
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
