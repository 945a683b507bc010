package app.belnelix

import android.animation.Animator
import android.animation.AnimatorSet

/**
 * Receives each animation of the rake sequence before it starts (RakeCollector kind 3, then the
 * rake listeners' onNewAnimation: sets, and the button's width animator). Kind 0 keeps the sets in
 * the fragment's refresh animations, which the fragment stops when its view goes away.
 */
class AnimationSetCallback(private val fragment: ScfRakeCountFragment, val kind: Int) : (Animator) -> Unit {
    override fun invoke(set: Animator) {
        if (set is AnimatorSet) fragment.refreshAnimations.add(set)
    }
}
