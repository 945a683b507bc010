package app.util3

import android.view.View
import extensions.animateVisibility

/** Fades the view out, then hides it (GONE). */
fun View.fadeOut(animate: Boolean = true) = animateVisibility(visible = false, animate = animate, hiddenVisibility = View.GONE)

/** Fades the view in when [visible], else out (GONE). */
fun View.fadeVisible(visible: Boolean) = animateVisibility(visible = visible)
