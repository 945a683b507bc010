/*
 * A zero-argument action for SpotlightView, where the mode picks the step. Mode 3 computes the
 * focus geometry into the presenter, makes the activity root the owner's parent and posts
 * DelayedStartRunnable after config.delayMillis. The default mode waits for a global layout and
 * then runs mode 0, which plays a circular reveal from the owner's center. Modes 1 and 2 dismiss
 * the view.
 */
package app.spotlight

import android.view.ViewAnimationUtils
import android.view.animation.AnimationUtils
import app.actions.FocusRunnable
import app.ui.listeners.AnimatorEndListener
import app.ui.listeners.LayoutListener
import app.tasks.DelayedStartRunnable
import app.util3.getRootView
import app.util3.WindowUtils
import kotlin.jvm.internal.Lambda
import kotlin.math.hypot

class TooltipRevealAction(private val owner: SpotlightView, private val mode: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // The end radius is the view's diagonal, so the reveal reaches every corner. For
                // example, a 300 by 400 view gives 500.
                val maxRadius = hypot(owner.width.toDouble(), owner.height.toDouble()).toInt()
                val config = owner.config
                // The start radius is half the target's width, such as 40 for an 80-pixel target.
                // With no target it is 0, and if any margin is positive the reveal center is first
                // copied from config.
                val radius = config.target?.width?.div(2) ?: if (config.marginX > 0 || config.marginY > 0 || config.marginRadius > 0) {
                    owner.centerX = config.centerX
                    owner.centerY = config.centerY
                    0
                } else 0
                val activity = SpotlightView.activityOf(owner)
                val onRevealEnd = FocusRunnable(5, this)
                val animator = ViewAnimationUtils.createCircularReveal(owner, owner.centerX, owner.centerY, radius.toFloat(), maxRadius.toFloat())
                animator.duration = owner.animationDuration.toLong()
                animator.addListener(AnimatorEndListener(onRevealEnd))
                animator.interpolator = AnimationUtils.loadInterpolator(activity, android.R.interpolator.accelerate_cubic)
                animator.start()
            }
            1, 2 -> owner.dismiss()
            3 -> setupView()
            else -> {
                val runnable = TooltipRevealAction(owner, 0)
                owner.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(owner, runnable))
            }
        }
    }

    private fun setupView() {
        val presenter = owner.presenter
        presenter.viewportHeight = presenter.screen.displayMetrics.heightPixels -
            if (presenter.config.topInsetEnabled) 0 else WindowUtils.statusBarHeight(presenter.screen.context)
        val config = presenter.config
        val target = config.target
        if (target != null) {
            presenter.focusWidth = (target.width * config.focusScale).toInt()
            presenter.focusHeight = (target.height * config.focusScale).toInt()
            val center = presenter.centerOf(target)
            presenter.centerX = center.x
            presenter.centerY = center.y
            // The radius is half the target's diagonal, truncated and then scaled. For example, a
            // 60 by 80 target with radiusScale 1.5 gives 50 and then 75.
            presenter.radius = ((hypot(target.width.toDouble(), target.height.toDouble()) / 2).toInt() * config.radiusScale).toInt()
            presenter.hasFocus = true
        } else presenter.hasFocus = false
        val rootView = getRootView(owner.activity)
        owner.parent = rootView
        rootView.postDelayed(DelayedStartRunnable(1, owner), owner.config.delayMillis.toLong())
    }
}
