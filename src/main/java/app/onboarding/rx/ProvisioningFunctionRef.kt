package app.onboarding.rx

import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel

/**
 * Function reference to the view model's provisioning status poll.
 */
class ProvisioningFunctionRef(private val receiver: PsScf3ProvisioningViewModel) : () -> Unit {

    /**
     * Each call runs one status poll on the view model captured at construction.
     */
    override fun invoke() {
        receiver.pollProvisioningStatus()
    }
}
