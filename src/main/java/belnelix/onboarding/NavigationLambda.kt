/*
 * Zero-argument action that leaves the ActScfOnboarding screen from an ErrorConnectingFragment,
 * chosen by switchIndex; the fragment's listener must be an ActScfOnboarding or the cast throws.
 */
package belnelix.onboarding

import kotlin.jvm.internal.Lambda
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding

class NavigationLambda(
    val fragment: ErrorConnectingFragment,
    val switchIndex: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when (switchIndex) {
            0 -> (fragment.listener as ActScfOnboarding).finish()

            // Kind 1 finishes only when closeOnBack is set, otherwise goes back one step; other
            // kinds finish outright.
            1 -> with(fragment.listener as ActScfOnboarding) {
                if (viewModel.closeOnBack) finish() else onBackPressedDispatcher.onBackPressed()
            }

            else -> (fragment.listener as ActScfOnboarding).finish()
        }
    }
}
