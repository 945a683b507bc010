package app.zallelia.onboarding

import android.content.Context
import app.base2.BaseFragment
import app.schedule.ui.SwipeTouchListener

/** Swipe listener of an onboarding page: a swipe moves the flow on from [fragment], by [position]. */
open class OnboardingSwipeListener(
    context: Context,
    @JvmField val fragment: BaseFragment,
    @JvmField val position: Int,
) : SwipeTouchListener(context) {
    /** The order the intro pages call it in. */
    constructor(position: Int, fragment: BaseFragment, context: Context) : this(context, fragment, position)
}
