/*
 * Finishes the given onboarding screen when invoked, for use as a callback.
 */
package app.scf3.onboarding

import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa

internal class OnboardingFinishRef(
    private val onboarding : ActGalriZa
) : () -> Unit {

    override fun invoke() {
        onboarding.finish()
    }
    
}
