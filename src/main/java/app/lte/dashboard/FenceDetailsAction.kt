/*
 * Serves FenceDetailsFragment as both a lazy argument reader and a click handler, picked by index.
 * Indices 0 and 6 return the active-subscription flag and the fence id from the fragment
 * arguments. Every other index runs perform and returns Unit. Name, edit, manage-collars and
 * remove clicks write a matching state into detailsState for the fragment to react to, 5 saves the
 * edited name, and any other index deletes the fence.
 */
package app.lte.dashboard

import actions.LocalDeleteAction
import callbacks.ViewModelCallback
import callbacks.ViewModelResultCallback
import rxtasks.ActionCompletable
import app.fences.state.ClickedEditFence
import app.fences.state.ClickedFenceName
import app.fences.state.ClickedManageCollars
import details.ClickedRemoveFence
import details.DetailsResultHandler
import app.fences.state.LoadingSavingFenceName
import errorhandling.ViewModelErrorConsumer
import app.util3.addToComposites
import app.util3.ioToMainCompletable
import util.navigateBack
import util.subscribeWithHandlers

// Argument lookups and click actions of FenceDetailsFragment, selected by index.
class FenceDetailsAction(val fragment: FenceDetailsFragment, val index: Int) : () -> Any {

    override fun invoke(): Any = when (index) {
        0 -> fragment.requireArguments().getBoolean("ARG_ACTIVE_SUBSCRIPTION", false)
        // The !! makes a missing ARGS_FENCE_ID throw when fenceIdArg is first read.
        6 -> fragment.requireArguments().getString("ARGS_FENCE_ID")!!
        else -> {
            perform()
            Unit
        }
    }

    fun perform() {
        val viewModel = fragment.viewModel
        when (index) {
            1 -> viewModel.detailsState.value = ClickedFenceName.INSTANCE
            // Edit here and remove at index 4 do nothing while fenceWithCollars is still null.
            2 -> viewModel.fenceWithCollars?.let { viewModel.detailsState.value = ClickedEditFence(it) }
            3 -> viewModel.detailsState.value = ClickedManageCollars.INSTANCE
            4 -> viewModel.fenceWithCollars?.let { viewModel.detailsState.value = ClickedRemoveFence(it.fence.friendlyName) }
            5 -> {
                val fenceId = fragment.fenceIdArg.value as String
                val name = fragment.binding.etFenceName.text.toString()
                // The saving state is set before the request starts. The trimmed name is what gets
                // stored, while the untrimmed text goes to the error consumer.
                viewModel.detailsState.value = LoadingSavingFenceName.INSTANCE
                val trimmedName = name.trim()
                viewModel.repository.updateFenceName(fenceId, trimmedName).ioToMainCompletable()
                    .subscribe(DetailsResultHandler(viewModel, 1), ViewModelErrorConsumer(7, viewModel, name))
                    .addToComposites(viewModel.disposables)
            }
            else -> {
                // Removal is skipped when no loaded fence has an id, but the fragment navigates
                // back in every case without waiting for the request. The subscription is held in
                // the view model's disposables.
                viewModel.fenceWithCollars?.fence?.fenceId?.let { fenceId ->
                    val repository = viewModel.repository
                    val removal = repository.api.removeFence(fenceId)
                    // Removes the fence from local storage once the remote removal completes
                    val deleteLocal = LocalDeleteAction(23, repository.fenceStore, fenceId)
                    removal.andThen(ActionCompletable(3, deleteLocal)).ioToMainCompletable()
                        .subscribeWithHandlers(ViewModelCallback(23, viewModel), ViewModelResultCallback(26, viewModel))
                        .addToComposites(viewModel.disposables)
                }
                fragment.navigateBack(true)
            }
        }
    }
}
