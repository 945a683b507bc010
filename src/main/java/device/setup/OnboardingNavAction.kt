package device.setup

import app.scf3.onboarding2.ProvisioningFragment
import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa

/**
 * type 0 goes back, 1 opens provisioning, any other value opens Wi-Fi troubleshooting on the back
 * stack. The host activity must be ActGalriZa or the cast throws.
 */
class OnboardingNavAction(val host: LtePlugFragment, val type: Int) : () -> Unit {

    override fun invoke() {
        when (type) {

            0 -> {
                with (host) {
                    (requireHost() as ActGalriZa).goBack()
                }
            }
            1 -> {
                with(host) {
                    (requireHost() as ActGalriZa).replaceFragment(
                        ProvisioningFragment.newInstance()
                    )
                }
            }
            else -> {
                with (host) {
                    (requireHost() as ActGalriZa).replaceFragment(
                        WifiTroubleshootingFragment.newInstance(),
                        true,
                        true
                    )
                }
            }

        }
    }
}
