/*
 * Drives a view's height from a ValueAnimator. On every frame the animated value is written into
 * the view's layout params and a layout pass is requested, because changing the params alone does
 * not re-measure the view. Modes 0 and 1 behave identically and cast the value hard, so a non-Int
 * value throws ClassCastException; any other mode ignores such frames. The view must already have
 * layout params, since the code writes to them directly.
 */
package app.schedule.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Sets the height of [view] from each animated value.
 *   Modes 0 and 1 expect an Int value; other modes skip values that are not Int.
 */
class HeightAnimatorListener(
    private val view: View,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val animator = animation
                val viewInstance = view
                val lp = viewInstance.layoutParams
                lp.height = animator.animatedValue as Int
                viewInstance.requestLayout()
            }
            1 -> {
                val animator = animation
                val viewInstance = view
                val lp = viewInstance.layoutParams
                lp.height = animator.animatedValue as Int
                viewInstance.requestLayout()
            }
            else -> {
                // A Float animator yields no Int here, so in these modes the height stays
                // unchanged instead of throwing.
                val animatedValue = animation.animatedValue as? Int
                if (animatedValue != null) {
                    view.layoutParams.height = animatedValue
                    view.requestLayout()
                }
            }
        }
    }
}
