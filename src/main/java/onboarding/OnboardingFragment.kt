package onboarding

import app.base2.BaseFragment
import app.base2.logEventFor

/** Base of the training collar's onboarding steps: a BaseFragment that logs its screen by name. */
abstract class OnboardingFragment : BaseFragment() {
    fun logEvent(screenName: String) = logEventFor(screenName)
}
