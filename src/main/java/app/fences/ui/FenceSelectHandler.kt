/*
 * Handles a tap on a fence picker row for the fragment held as the adapter's listener. With id 0
 * it toggles the selected fence in the fragment's view model and posts a rebuilt list with
 * selection flags. Any other id posts the add-item event. Invoking the handler with a position
 * runs selectFence.
 */
package app.fences.ui

import app.lte.dashboard2.LteSwitchFenceFragment
import app.fences.state.FencesLoaded
import app.fences.state.FencePickerItem
import app.fences.state.ClickedAddItem

internal class FenceSelectHandler(
    private val holder: FencesAdapter,
    private val id: Int
) : (Int) -> Unit {
    
    fun selectFence(position: Int) {
        when (id) {
            0 -> {
                var fence: FencePickerItem? = holder.currentList[position] as FencePickerItem?
                val model = (holder.listener as LteSwitchFenceFragment).viewModel
                val selected = model.selectedFence
                // Tapping the already selected fence clears the selection
                if (selected?.fence != null) {
                    val fenceId = selected.fence?.fenceId
                    // Matching IDs deselect, and a null fence ID on both sides also counts as a
                    // match.
                    if (fenceId == fence?.fence?.fenceId) {
                        fence = null
                    }
                }
                model.selectedFence = fence
                // Each item is copied with its flag true only when its fence ID equals the new
                // selection's; with no selection, items whose fence ID is null get flagged.
                val list = (model.fences as List<FencePickerItem>).map {
                    FencePickerItem(
                        it.type,
                        it.fence,
                        it.fence?.fenceId == model.selectedFence?.fence?.fenceId
                    )
                }
                // The state and isCollarFenceChanged each receive their own ArrayList copy.
                model.fencesState.postValue(FencesLoaded(ArrayList(list), model.isCollarFenceChanged(ArrayList(list))))
            }
            else -> {
                (holder.listener as LteSwitchFenceFragment).viewModel.fencesState.postValue(
                    ClickedAddItem.INSTANCE
                )
            }
        }
    }

    override fun invoke(position: Int) {
        selectFence(position)
    }
    
}
