package viewutil

import android.view.View
import extensions.animateVisibility

/** Hides the view (GONE), fading it out when [animate] is true. */
fun View.fadeOut(animate: Boolean = true) = animateVisibility(visible = false, animate = animate, hiddenVisibility = View.GONE)
