package app.text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import app.ui.common.BulletSpan

/**
 * Shows items as a list, one paragraph each, indented by margin pixels. With numbered set the
 * items are labelled from startIndex + 1 in a filled circle, otherwise with a plain bullet.
 * bulletRadius and gap are dimension resources: the label sits in the margin, and the text starts
 * gap after it.
 */
fun TextView.setNumberedText(
    items: List<Any?>,
    numbered: Boolean,
    startIndex: Int,
    margin: Int,
    bulletRadius: Int,
    gap: Int
) {
    val indent = maxOf(margin, 2 * resources.getDimensionPixelSize(bulletRadius) + resources.getDimensionPixelSize(gap))
    val builder = SpannableStringBuilder()
    items.forEachIndexed { index, item ->
        val start = builder.length
        builder.append(item.toString())
        if (index < items.size - 1) builder.append("\n")
        builder.setSpan(numberSpan(this, indent, numbered, if (numbered) (startIndex + index + 1).toString() else "\u2022"),
            start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = builder
}

/** Numbers the paragraphs of the text already shown, from 1. */
fun TextView.alsoNumberedText() {
    val lines = text.toString().split("\n").filter { it.isNotBlank() }
    val builder = SpannableStringBuilder()
    lines.forEachIndexed { index, line ->
        val start = builder.length
        builder.append(line)
        if (index < lines.size - 1) builder.append("\n")
        builder.setSpan(numberSpan(this, (textSize * 2).toInt(), false, "${index + 1}."),
            start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = builder
}

private fun numberSpan(view: TextView, indent: Int, circled: Boolean, label: String) = BulletSpan().apply {
    context = view.context
    margin = indent
    showBullet = circled
    text = label
}
