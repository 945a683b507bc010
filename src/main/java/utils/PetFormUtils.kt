package utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Base64
import android.view.View
import android.view.ViewTreeObserver
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Shows the view at once, without the fade. */
fun View.fadeInInstant() {
    alpha = 1f
    visibility = View.VISIBLE
}

/** This date as text in [pattern], in [timeZone]. */
fun Date.fmtDate(pattern: String, timeZone: TimeZone): String =
    SimpleDateFormat(pattern, Locale.getDefault()).apply { this.timeZone = timeZone }.format(this)

/** The bitmap as JPEG, Base64-encoded without line breaks, as the pet API takes images. */
fun bitmapToBase64(bitmap: Bitmap): String {
    val out = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
}

object XKeyboardUtils {
    /**
     * Calls [onChange] with true when the soft keyboard opens over the activity and false when it
     * closes; the keyboard counts as open while it covers more than a seventh of the window.
     */
    fun registerSoftInputChangeListener(activity: Activity, onChange: (Boolean) -> Unit) {
        val content: View = activity.findViewById(android.R.id.content) ?: return
        var visible = false
        content.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            content.getWindowVisibleDisplayFrame(frame)
            val height = content.rootView.height
            val nowVisible = height > 0 && height - frame.bottom > height / 7
            if (nowVisible != visible) {
                visible = nowVisible
                onChange(nowVisible)
            }
        })
    }
}
