package net.rensatix.platform.utils.extensions

import android.content.Context
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView

/** [dp] in pixels on this device's screen, rounded down (SpacingItemDecoration takes whole pixels). */
fun convertDpToPx(dp: Float, context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

/** Removes every item decoration, so a new one does not stack on the old. */
fun RecyclerView.removeItemDecorations() {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}
