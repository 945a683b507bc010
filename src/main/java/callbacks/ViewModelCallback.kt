package callbacks

import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel

/** Hands a stream's value (or its end) to a view model; [kind] selects the view model and the step. */
class ViewModelCallback(val kind: Int, val viewModel: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The door sent no provisioning message over MQTT within its timeout: fall back to
            // polling the provisioning status (mode 3), as when MQTT is not used at all.
            22 -> (viewModel as PsCSDOnboardProductViewModel).pollProvisioningStatus(3)
            // The fence was removed on the server and from the stored fences.
            23 -> (viewModel as net.rensatix.platform.viewmodels.lte.dashboard.fences.PsWelraLixDetailsViewModel).detailsState.postValue(app.fences.state.SuccessRemovingFence.INSTANCE)
            else -> throw IllegalArgumentException("No callback of kind $kind")
        }
    }
}
