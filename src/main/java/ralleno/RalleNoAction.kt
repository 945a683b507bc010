/*
 * Performs one action of the fence builder control bar, chosen by the constructor index. Index 0
 * restores the previous shape, 1 removes a point, 2 shows help, 3 enters edit mode, and any other
 * index adds a post at the camera position. Each action reaches the fragment and its view model
 * through the bar's listener, cast to FenceDragBinder, and does nothing while no listener is set.
 * invoke returns Unit after the action runs.
 */
package ralleno

import app.fence.search.EditMode
import app.fence.search.Fence
import fencedrawing.ShapeAction
import app.fence2.points
import app.fence2.shape
import app.fence2.mapController
import app.fence2.FenceDragBinder as ControlBarCallbacks
import kotlinx.coroutines.flow.update
import app.fence.search.copy
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.views.FenceBuilderControlBar

class RalleNoAction(
    private val bar: FenceBuilderControlBar,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        this.perform()
        return Unit
    }

    fun perform() {
        when (this.index) {
            0 -> {
                // This step runs only while the bar reports undo as enabled and the undo history
                // holds at least one entry.
                if (bar.undoEnabled) {
                    val callbacks = bar.listener as ControlBarCallbacks?
                    if (callbacks != null) {
                        val model = callbacks.fragment.viewModel
                        val current = model.mapState.value
                        if (current.undoHistory.isNotEmpty()) {
                            // The last shape stored before a change comes back, and the current
                            // one goes onto the redo history; the draft follows the restored shape.
                            val lastStep = current.undoHistory.last() as Fence
                            val remainingSteps = current.undoHistory.dropLast(1)
                            // Example: an undo history of [A, B] with current fence C gives fence
                            // B and history [A], and C is appended to the redo history.
                            // updateDraftFence then receives B and [A].
                            model.mapState.update {
                                it.copy(fence = lastStep, undoHistory = remainingSteps, redoHistory = it.redoHistory + it.fence)
                            }
                            model.updateDraftFence(lastStep, remainingSteps)
                        }
                    }
                }
            }

            1 -> {
                if (bar.deleteEnabled) {
                    val callbacks = bar.listener as ControlBarCallbacks?
                    if (callbacks != null) {
                        val model = callbacks.fragment.viewModel
                        // `mapController!!` throws if the map is not available. The removal runs
                        // only when delete is enabled and the shape has points.
                        val projection = callbacks.fragment.mapController!!.projection
                        if (model.fenceState.value.shape.points.isNotEmpty()) {
                            model.applyAction(projection, ShapeAction.REMOVE, false)
                        }
                    }
                }
            }

            2 -> {
                val callbacks = bar.listener as ControlBarCallbacks?
                if (callbacks != null) {
                    callbacks.fragment.showHelp()
                }
            }

            3 -> {
                val callbacks = bar.listener as ControlBarCallbacks?
                if (callbacks != null) {
                    val model = callbacks.fragment.viewModel
                    // Editing an existing fence marks it modified and reopens it (isClosed false)
                    // so further points can be added.
                    // Editing an existing fence and showing the edit controls follow from the
                    // edit mode.
                    model.uiState.update {
                        // Only editMode changes here; copy keeps every other field of the UI
                        // state.
                        it.copy(
                            editMode = EditMode.EDIT_AFTER_FINDING
                        )
                    }
                    // The map state is switched to editing and made writable in a second, separate
                    // update.
                    model.mapState.update {
                        it.copy(isEditing = true, isReadOnly = false)
                    }
                }
            }

            else -> {
                val callbacks = bar.listener as ControlBarCallbacks?
                if (callbacks != null) {
                    val model = callbacks.fragment.viewModel
                    // The post is placed at the current camera position, using the map's
                    // projection. The map controller must be present, or `!!` throws.
                    val map = callbacks.fragment.mapController!!
                    val projection = map.projection
                    val position = map.cameraPosition
                    model.onAddPost(projection, position, false)
                }
            }
        }
    }
}
