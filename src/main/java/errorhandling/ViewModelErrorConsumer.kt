package errorhandling

import app.fences.state.ErrorSavingFenceName
import io.reactivex.rxjava3.functions.Consumer
import net.rensatix.platform.viewmodels.lte.dashboard.fences.PsWelraLixDetailsViewModel
import timber.log.Timber

/**
 * A failed step of a view model's save; [kind] 7: the fence details' rename failed ([value] is the
 * name that was entered): the details state becomes ErrorSavingFenceName.
 */
class ViewModelErrorConsumer(val kind: Int, val viewModel: Any, val value: Any?) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        when (kind) {
            7 -> {
                Timber.e(error, "Saving fence name %s failed", value)
                (viewModel as PsWelraLixDetailsViewModel).detailsState.value = ErrorSavingFenceName.INSTANCE
            }
            else -> throw IllegalArgumentException("No error consumer of kind $kind")
        }
    }
}
