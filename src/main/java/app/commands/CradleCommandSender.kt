package app.commands

import app.devices.ProvisioningUseCase
import io.reactivex.rxjava3.core.Completable
import net.rensatix.platform.data.models.PsProductType

/**
 * The LTE onboarding's cradle commands (PsLteProvisioningViewModel.cradleRepository). PROVISION is
 * the direct provisioning step of transport 1, the same step the GPS onboarding takes with
 * ProvisioningUseCase.awaitProvisioning: it completes on the cloud's acknowledgement for the
 * cradle's thing name, with the product type of the selected cradle.
 */
class CradleCommandSender(
    private val provisioning: ProvisioningUseCase,
    private val productType: () -> PsProductType,
) {
    fun sendCommand(command: CradleCommand, thingName: String): Completable = when (command) {
        CradleCommand.PROVISION -> provisioning.awaitProvisioning(productType(), thingName)
    }
}
