package collarstate

import app.collar.state.PetAssociationError
import io.reactivex.rxjava3.functions.Consumer
import net.rensatix.platform.viewmodels.lte.settings.PsLtePetCollarViewModel

/** Kind 0: linking the collar to the pet failed; the pet step shows the association error. */
class PetsCompletionAction(private val viewModel: PsLtePetCollarViewModel, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.petState.value = PetAssociationError.INSTANCE
    }
}
