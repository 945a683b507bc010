package app.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import extensions.fadeIn
import extensions.fadeOutGone

/** Fades the view in (visible). */
fun View.fadeInAnimation() = fadeIn()

/** Fades the view out and collapses it (GONE). */
fun View.fadeOutAnimation() = fadeOutGone()

/** Removes every item decoration, so a row bound again does not stack another one. */
fun RecyclerView.removeItemDecorations() {
    while (itemDecorationCount > 0) removeItemDecorationAt(0)
}
