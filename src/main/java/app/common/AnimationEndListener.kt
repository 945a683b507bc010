package app.common

import android.view.View
import android.view.animation.Animation

/** Runs onEnd when the animation on view ends (kind 1: the charging avatar's exit). */
class AnimationEndListener(
    private val view: View,
    private val onEnd: () -> Unit,
    private val kind: Int,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        onEnd()
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
