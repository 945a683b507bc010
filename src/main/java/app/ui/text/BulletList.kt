package app.ui.text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.ui.common.BulletSpan

/**
 * Shows lines as a list, one paragraph each, indented by bulletGap pixels. Numbered lines are
 * labelled "1.", "2.", ... from numberedIndex in a filled circle; the others get a plain bullet.
 * fontRes and textColor are resource ids applied to the whole view.
 */
fun TextView.setBulletList(
    lines: List<String>,
    numberedLines: Boolean = false,
    numberedIndex: Int = 1,
    bulletGap: Int,
    fontRes: Int,
    textColor: Int
) {
    val builder = SpannableStringBuilder()
    lines.forEachIndexed { index, line ->
        val start = builder.length
        builder.append(line)
        if (index < lines.size - 1) builder.append("\n")
        val span = BulletSpan().apply {
            context = this@setBulletList.context
            margin = bulletGap
            showBullet = numberedLines
            text = if (numberedLines) (numberedIndex + index).toString() else "\u2022"
        }
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    typeface = ResourcesCompat.getFont(context, fontRes)
    setTextColor(ResourcesCompat.getColor(resources, textColor, null))
    text = builder
}
