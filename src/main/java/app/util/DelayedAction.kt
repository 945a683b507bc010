package app.util

import androidx.fragment.app.Fragment

/**
 * Runs an action posted for later on behalf of a fragment (kind 22: the home's collapse of the
 * charging panel). It is skipped when the fragment's view is gone by then.
 */
class DelayedAction(private val kind: Int, private val fragment: Fragment, private val action: () -> Unit) : Runnable {
    override fun run() {
        if (fragment.view != null) {
            action()
        }
    }
}
