package dashboard

import android.content.Context
import app.base2.BaseFragment
import app.onboarding.LtePagerFragment
import app.onboarding.OnboardingFragment
import app.zallelia.onboarding.OnboardingSwipeListener

/**
 * Swipe listener of the info pages: a swipe on a page opens the next one (the positions
 * SwipeTouchListener.dispatchSwipe routes: 7 the first page, 8 the last, 9 the middle one).
 */
class DashboardFragment(fragment: BaseFragment, context: Context) :
    OnboardingSwipeListener(context, fragment, positionOf(fragment)) {

    private companion object {
        fun positionOf(fragment: BaseFragment): Int = when (fragment) {
            is OnboardingFragment -> 7
            is LtePagerFragment -> 8
            else -> 9
        }
    }
}
