package app.belnelix

import android.animation.AnimatorSet

/**
 * Receives each animation set of the rake sequence before it starts (RakeCollector kind 3, then
 * the rake listeners' onNewAnimation). Kind 0 keeps it in the fragment's refresh animations, which
 * the fragment stops when its view goes away.
 */
class AnimationSetCallback(private val fragment: ScfRakeCountFragment, val kind: Int) : (AnimatorSet) -> Unit {
    override fun invoke(set: AnimatorSet) {
        fragment.refreshAnimations.add(set)
    }
}
