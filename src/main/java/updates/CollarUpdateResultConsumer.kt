package updates

import app.cradle.state.UpdateAvailableState
import app.cradle.state.UpdateFailedState
import net.rensatix.platform.data.models.lte.PsLteInitiateCollarOtaResult
import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteCollarUpdateViewModel

/**
 * Kind 5: the answer to the request that starts a collar's firmware update. A started (or already
 * running) update stays in UpdatingState, which the progress check moves on; an undocked collar or an
 * out-of-date charging base leave the update available and show why; any other failure fails it.
 */
class CollarUpdateResultConsumer(
    private val viewModel: PsLteCollarUpdateViewModel,
    private val collar: PsProvisionedCollarAssociatedWithPet,
    private val fwVersion: String,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (result) {
            PsLteInitiateCollarOtaResult.Success, PsLteInitiateCollarOtaResult.AlreadyInProgress -> Unit
            PsLteInitiateCollarOtaResult.CollarIsUndocked -> {
                viewModel.updateState.value = UpdateAvailableState(fwVersion)
                viewModel.setProgressVisible(true)
            }
            is PsLteInitiateCollarOtaResult.BaseIsOutOfDate -> {
                viewModel.updateState.value = UpdateAvailableState(fwVersion)
                result.cradleModel?.let { viewModel.cradleModel.postValue(it) }
            }
            else -> viewModel.updateState.value = UpdateFailedState(fwVersion)
        }
    }
}
