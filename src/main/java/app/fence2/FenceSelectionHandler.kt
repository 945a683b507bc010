/*
 * A dismissable error closes the screen through onDismiss; any other error is removed from the
 * current error list, and the remaining list is passed to handleErrors.
 */
package app.fence2

import app.fence.search.FenceError

class FenceSelectionHandler(
    private val receiver: CreateOrEditFenceFragment
) : (FenceError) -> Unit {

    override fun invoke(error: FenceError) {
        val fragment = receiver
        if (error.isDismissable) {
            fragment.onDismiss()
            return
        }
        val vm = fragment.viewModel
        val current = vm.uiState.value.fenceErrors
        // Removes every entry equal to the error, duplicates included.
        val remaining = current.filter { it != error }
        vm.handleErrors(remaining)
    }
}
