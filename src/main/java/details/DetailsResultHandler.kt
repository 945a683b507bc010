package details

import app.fences.state.DetailsErrorHandler
import app.fences.state.SuccessSavingFenceName
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import net.rensatix.platform.viewmodels.lte.dashboard.fences.PsWelraLixDetailsViewModel

/**
 * The fence details screen's results: the load failure (kind 0, as a Consumer): the details state
 * becomes FenceError; the saved name (kind 1, as an Action): SuccessSavingFenceName with the
 * fence's name.
 */
class DetailsResultHandler(private val model: PsWelraLixDetailsViewModel, private val kind: Int) : Consumer<Throwable>, Action {
    override fun accept(error: Throwable) {
        DetailsErrorHandler(model, kind).accept(error)
    }

    override fun run() {
        model.detailsState.value = SuccessSavingFenceName(model.fenceWithCollars?.fence?.friendlyName ?: "")
    }
}
