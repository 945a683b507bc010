package app.actions

import app.pet.filter.RefreshingPetsState
import net.rensatix.platform.viewmodels.gpsb.addpet.PsGpsbAddPetViewModel

/** An action run on a view model when a task completes; [kind] selects the view model and the action. */
class ViewModelAction(val kind: Int, val viewModel: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The pet collar sync has finished, so the list stops showing it is refreshing.
            24 -> (viewModel as PsGpsbAddPetViewModel).mutableResult.postValue(RefreshingPetsState(false))
            else -> throw IllegalArgumentException("No action of kind $kind")
        }
    }
}
