package app.ui

import androidx.fragment.app.Fragment

/**
 * A screen's back action as a function object: the press goes to its activity's back dispatcher,
 * as a system back would (kind 1: the instructions illustration, 3: the event editor's app bar,
 * 4: the cat selection's back button).
 */
class BackPressedReference(private val kind: Int, private val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        return Unit
    }
}
