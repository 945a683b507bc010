/*
 * Collar intro handlers: tapping the top control steps back in the onboarding activity, and
 * continue replaces the fragment with the base intro step.
 */
package app.lte.onboarding

import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding

fun LteCollarIntroFragment.onTopTapped() {
    (listener as ActLteOnboarding).navigateBack()
}

fun LteCollarIntroFragment.onContinueTapped() {
    val onboarding = listener as ActLteOnboarding

    onboarding.replaceFragment(BaseIntroFragment.newInstance())
}
