package callbacks

import app.fences.state.ErrorRemovingFence
import net.rensatix.platform.viewmodels.lte.dashboard.fences.PsWelraLixDetailsViewModel
import timber.log.Timber

/** Hands a stream's failure to a view model; [kind] 26: the fence removal failed (ErrorRemovingFence). */
class ViewModelResultCallback(val kind: Int, val viewModel: Any) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (kind) {
            26 -> {
                Timber.e(error)
                (viewModel as PsWelraLixDetailsViewModel).detailsState.postValue(ErrorRemovingFence.INSTANCE)
            }
            else -> throw IllegalArgumentException("No result callback of kind $kind")
        }
    }
}
