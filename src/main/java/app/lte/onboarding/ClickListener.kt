package app.lte.onboarding

import app.lte.petcollar.ContinueEvent
import app.lte.petcollar.ResetPetCollarEvent
import device.setup.PetSelection
import net.rensatix.platform.viewmodels.lte.settings.PsLtePetCollarViewModel

/** The pet-collar list's click target (PetConsumer's listener): the pet-collar step it belongs to. */
class ClickListener(@JvmField val fragment: LteCollarPetFragment)

/**
 * ResetPetCollarEvent drops the chosen pet and its link; ContinueEvent shows the current choice
 * again (PetSelection), which enables the step's Next button only when a pet is chosen.
 */
class PetCollarEventSink(private val viewModel: PsLtePetCollarViewModel) {
    fun post(event: Any) {
        when (event) {
            ResetPetCollarEvent -> {
                viewModel.pet = null
                viewModel.petLinked = false
            }
            ContinueEvent -> viewModel.petState.value = PetSelection(viewModel.pet)
        }
    }
}
