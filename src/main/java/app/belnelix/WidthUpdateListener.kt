/*
 * Applies each animation frame's value to the wrapped LinearLayout as its layout width. Both mode
 * branches do identical work.
 */
package app.belnelix

import android.animation.ValueAnimator
import android.widget.LinearLayout

/**
 * Expands and contracts the LinearLayout to the width values of the value animator.
 */
class WidthUpdateListener(private val linearLayoutButton: LinearLayout, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (mode) {
            0 -> {
                // animatedValue must be an Int, as produced by ValueAnimator.ofInt; a float
                // animator makes this cast throw. Setting layoutParams again requests a new layout
                // pass.
                val width = valueAnimator.animatedValue as Int
                val layoutParams = linearLayoutButton.layoutParams
                layoutParams.width = width
                linearLayoutButton.layoutParams = layoutParams
            }
            else -> {
                val width = valueAnimator.animatedValue as Int
                val layoutParams = linearLayoutButton.layoutParams
                layoutParams.width = width
                linearLayoutButton.layoutParams = layoutParams
            }
        }
    }
}
