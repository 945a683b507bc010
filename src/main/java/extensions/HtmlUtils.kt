package extensions

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Turns HTML text from the string resources into styled text. */
object HtmlUtils {
    @JvmStatic
    @JvmOverloads
    fun fromHtml(source: String, flags: Int = HtmlCompat.FROM_HTML_MODE_COMPACT): Spanned = HtmlCompat.fromHtml(source, flags)
}
