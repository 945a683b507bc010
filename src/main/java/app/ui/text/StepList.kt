/*
 * Joins the steps into one spannable text, each step a paragraph with its own numbered BulletSpan,
 * then sets it on the view in one assignment.
 */
package app.ui.text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import app.ui.common.BulletSpan

/** Shows [steps] as a numbered list ("1.", "2.", ...), one paragraph each, in the view's own font and colour. */
fun TextView.bindSteps(steps: List<String>) {
    val builder = SpannableStringBuilder()
    // Eight dp in pixels, truncated: density 2.75 gives 22.
    val gap = (8 * resources.displayMetrics.density).toInt()
    steps.forEachIndexed { index, line ->
        val start = builder.length
        builder.append(line)
        // No newline after the last step, so no empty trailing paragraph.
        if (index < steps.size - 1) builder.append("\n")
        val span = BulletSpan().apply {
            context = this@bindSteps.context
            margin = gap
            showBullet = true
            text = (index + 1).toString()
        }
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = builder
}
