package ralleno

import app.fence.search.EditMode
import fencedrawing.ShapeAction
import fencedrawing.StateFilter
import app.fence2.FenceDragBinder as ControlBarCallbacks
import kotlinx.coroutines.flow.update
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.views.FenceBuilderControlBar
import util.buildShape
import util.filterItems

/**
 * The index picks the action: 0 undo, 1 delete, 2 fence info, 3 edit, and any other value
 * recenters. A null listener makes every action a no-op.
 */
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
                if (bar.undoEnabled) {
                    val callbacks = bar.listener as ControlBarCallbacks?
                    if (callbacks != null) {
                        val model = callbacks.fragment.viewModel
                        val projection = callbacks.map.projection
                        val fenceState = model.fenceState
                        if (fenceState.value.undoStack.isNotEmpty()) {
                            val lastStep = fenceState.value.undoStack.last()
                            val candidates = model.findNearestShapes(projection, lastStep, false)
                            // update may rerun its lambda on a concurrent change, so lastStep and
                            // candidates are computed once, outside it, from the state before the
                            // undo.
                            fenceState.update { state ->
                                val remainingSteps = state.undoStack.toMutableList()
                                model.restoreStep(lastStep, remainingSteps)
                                val overlays = filterItems(state.overlays, StateFilter(state, 1))
                                // the shape is rebuilt from the candidate with the smallest distance, if any
                                val points = candidates.minByOrNull { it.distance }?.points ?: emptyList()
                                state.copy(
                                    shape = buildShape(lastStep, points),
                                    undoStack = remainingSteps,
                                    overlays = overlays
                                )
                            }
                        }
                    }
                }
            }

            1 -> {
                if (bar.deleteEnabled) {
                    val callbacks = bar.listener as ControlBarCallbacks?
                    if (callbacks != null) {
                        val model = callbacks.fragment.viewModel
                        val projection = callbacks.map.projection
                        // Delete runs only when the current shape has points. An empty shape
                        // leaves nothing to remove.
                        if (model.fenceState.value.shape.points.isNotEmpty()) {
                            model.applyAction(projection, ShapeAction.REMOVE, false)
                        }
                    }
                }
            }

            2 -> {
                val callbacks = bar.listener as ControlBarCallbacks?
                if (callbacks != null) {
                    callbacks.fragment.showFenceInfo()
                }
            }

            3 -> {
                val callbacks = bar.listener as ControlBarCallbacks?
                if (callbacks != null) {
                    val model = callbacks.fragment.viewModel
                    // Editing an existing fence marks it modified and reopens it (isClosed false)
                    // so further points can be added.
                    model.screenState.update {
                        it.copy(
                            editMode = EditMode.EDIT_AFTER_FINDING,
                            isEditingExisting = true,
                            showEditControls = true
                        )
                    }
                    model.fenceState.update {
                        it.copy(isEditing = true, isModified = true, isClosed = false)
                    }
                }
            }

            else -> {
                val callbacks = bar.listener as ControlBarCallbacks?
                if (callbacks != null) {
                    val model = callbacks.fragment.viewModel
                    val map = callbacks.map
                    val projection = map.projection
                    // Recentering uses the projection and camera position read at the moment of
                    // the tap.
                    val position = map.cameraPosition
                    model.recenter(projection, position, false)
                }
            }
        }
    }
}
