package app.scf3.onboarding2

import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa

/** Click handlers of [Scf3DeviceNotFoundFragment]: 0 and 1 go back, anything else closes onboarding. */
class OnboardingNavigator(
    val fragment: Scf3DeviceNotFoundFragment,
    val action: Int
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> perform()
            1 -> perform()
            else -> perform()
        }
    }

    /**
     * Actions 0 and 1 both step back, and any other value finishes onboarding; each requires an
     * ActGalriZa host.
     */
    fun perform() {
        when (action) {
            0 -> {
                (fragment.requireHost() as ActGalriZa).navigateBack()
            }
            1 -> {
                (fragment.requireHost() as ActGalriZa).navigateBack()
            }
            else -> {
                (fragment.requireHost() as ActGalriZa).finish()
            }
        }
    }
}
