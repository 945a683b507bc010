/*
 * Writes each animated value into animatedView's width for axis 0, or its height for any other
 * axis.
 */
package app.fence2

import android.animation.ValueAnimator
import net.rensatix.platform.databinding.FragLteCreateOrEditFenceBinding

class SizeAnimationUpdater(
    private val mdField: FragLteCreateOrEditFenceBinding,
    private val axis: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(anim: ValueAnimator) {
        when (axis) {
            0 -> {
                val f = mdField.animatedView
                val lp = f.layoutParams
                // animatedValue must be an Int, as from ValueAnimator.ofInt, or this cast throws.
                lp.width = anim.animatedValue as Int
                // Reassigning layoutParams is what makes the view lay itself out again with the
                // new size.
                f.layoutParams = lp
            }
            else -> {
                val f = mdField.animatedView
                val lp = f.layoutParams
                lp.height = anim.animatedValue as Int
                f.layoutParams = lp
            }
        }
    }
}
