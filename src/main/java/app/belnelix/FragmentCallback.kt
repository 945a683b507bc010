package app.belnelix

import app.functional.Callback

/**
 * The end of the manual rake sequence (RakeAnimatorListener stage 2, after the blink): kind 0 asks
 * for the litter box's rake count again, as the dashboard does on resume, so the count shows the
 * rake just made.
 */
class FragmentCallback(private val fragment: ScfRakeCountFragment, private val kind: Int) : Callback {
    override fun invoke(): Any {
        if (fragment.isAdded) fragment.viewModel.resumeUpdateRakeCount(fragment.thingName)
        return Unit
    }
}
