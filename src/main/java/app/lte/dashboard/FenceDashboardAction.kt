/*
 * Maps a dashboard click, chosen by the index given at construction, to work on LteFencesFragment
 * and its fence view model: 0 advances, 2 shows the CreateFenceClicked tour step before advancing,
 * 1 starts collar setup, and any other index dismisses the tour. Invoking it runs perform and
 * returns Unit, which lets it serve as a () -> Any callback.
 */
package app.lte.dashboard

import consumers.StateConsumer
import app.lte.fence.BlockingLoading
import app.lte.fence.CreateFenceClicked
import app.lte.fence.Dismiss
import app.lte.fence.FenceScreenLoaded
import app.lte.fence.FenceUpdateConsumer
import app.lte.fence.NotLoading
import app.lte.fence.SetupCollar
import net.rensatix.platform.viewmodels.lte.dashboard.PsWelraLixViewModel
import app.util3.ioToMainSingle
import util.toFirstSingle

// Click actions of LteFencesFragment, selected by index.
class FenceDashboardAction(val fragment: LteFencesFragment, val index: Int) : () -> Any {

    override fun invoke(): Any {
        perform()
        return Unit
    }

    fun perform() {
        when (index) {
            0 -> fragment.fenceViewModel.onNextClicked()
            1 -> setupCollar(fragment.fenceViewModel)
            2 -> {
                fragment.showTourStep(CreateFenceClicked.instance)
                fragment.fenceViewModel.onNextClicked()
            }
            else -> fragment.showTourStep(Dismiss.INSTANCE)
        }
    }

    /**
     * Nothing happens unless the fence state is FenceScreenLoaded. A cradle already in that state
     * becomes a SetupCollar navigation at once and is cleared from the state. Without one,
     * blocking loading is shown and the repository's cradles are fetched, with success going to
     * StateConsumer and errors to FenceUpdateConsumer.
     */
    private fun setupCollar(viewModel: PsWelraLixViewModel) = with(viewModel) {
        (fencesStateInternal.value as? FenceScreenLoaded)?.let { fencesState ->
            val cradle = fencesState.cradle
            if (cradle != null) {
                _state.value = NotLoading.INSTANCE
                fencesStateInternal.value = fencesState.copy(
                    cradle = null,
                    navigateTo = SetupCollar(cradle.thingName, cradle.productType)
                )
            } else {
                _state.value = BlockingLoading.INSTANCE
                repository.observeCradles().toFirstSingle().ioToMainSingle()
                    .subscribe(StateConsumer(26, viewModel, fencesState), FenceUpdateConsumer(viewModel, 3))
            }
        }
    }
}
