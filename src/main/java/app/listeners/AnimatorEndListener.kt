package app.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Kind 13: once a section's collapse animation ends, the section leaves the layout. */
class AnimatorEndListener(private val kind: Int, private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
