package belnelix.onboarding

import net.rensatix.platform.views.belnelix.onboarding.ActBelneLixOnboarding
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding

class OnboardNavLambda(
    val fragment: ScfObIntroFragment,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        perform()
        return Unit
    }

    fun perform() {
        // Does nothing when the host activity is not ActScfOnboarding; Continue (0) also goes on in the older set-up (ActBelneLixOnboarding), to its own connecting step.
        when (kind) {
            0 -> {
                val activity = fragment.activity
                (activity as? ActScfOnboarding)?.let {
                    it.showFragment(SearchingFragment())
                }
                (activity as? ActBelneLixOnboarding)?.showConnectingFragment()
            }
            1 -> {
                val activity = fragment.activity
                (activity as? ActScfOnboarding)?.let {
                    // The flag is set before the help screen opens.
                    it.viewModel.isSetupComplete = true
                    it.showFragment(WifiHelpFragment())
                }
            }
            else -> {
                val activity = fragment.activity
                (activity as? ActScfOnboarding)?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
