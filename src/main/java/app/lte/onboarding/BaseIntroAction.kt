/*
 * Handles the base intro screen's two button clicks, chosen by id. Id 0 closes onboarding, and any
 * other id swaps in the subscription intro. Both branches cast the fragment's listener to
 * ActLteOnboarding, so they throw under any other host.
 */
package app.lte.onboarding

import kotlin.jvm.internal.Lambda
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding

// The id selects which click action this instance performs
class BaseIntroAction(
        val context: BaseIntroFragment,
        val id: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        perform()
        return Unit
    }

    fun perform() {
        when (id) {
            0 -> {
                (context.listener as ActLteOnboarding).finish()
            }
            else -> {
                val onboarding = context.listener as ActLteOnboarding
                onboarding.replaceFragment(SubscriptionIntroFragment.newInstance())
            }
        }
    }
}
