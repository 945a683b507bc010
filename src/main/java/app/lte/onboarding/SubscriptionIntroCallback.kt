/*
 * Handles the two buttons of SubscriptionIntroFragment: kind 0 goes back a step, and any other
 * kind opens collar setup.
 */
package app.lte.onboarding

import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding

class SubscriptionIntroCallback(private val fragment: SubscriptionIntroFragment, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> action()
            else -> action()
        }
    }

    /**
     * Both branches cast the listener to ActLteOnboarding, so another listener type throws.
     */
    fun action() {
        when (kind) {
            0 -> {
                (fragment.listener as ActLteOnboarding).navigateBack()
            }
            else -> {
                (fragment.listener as ActLteOnboarding).openCollarSetup()
            }
        }
    }
}
