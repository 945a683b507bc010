package app.tasks

import android.animation.ValueAnimator
import android.view.View
import app.fence2.SizeAnimationUpdater
import net.rensatix.platform.databinding.FragLteCreateOrEditFenceBinding

/**
 * A step posted with two values ([first], [second]); [kind] picks it. Kind 20 (DispatchRunnable
 * index 13, the fence builder's sheet): animatedView grows or shrinks to the height its content
 * wants, as the GPS onboarding's boundary tips do (app.tasks2.DispatchRunnable case 20).
 */
class PairRunnable(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            else -> {
                val binding = second as FragLteCreateOrEditFenceBinding
                val view = binding.animatedView
                // The width is held at its current value and the height left unspecified, so the
                // measured height is the one the content wants.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // 300 ms from the current height to the measured one (axis 1 = height).
                val animator = ValueAnimator.ofInt(view.height, view.measuredHeight)
                animator.duration = 300L
                animator.addUpdateListener(SizeAnimationUpdater(binding, 1))
                animator.start()
            }
        }
    }
}
