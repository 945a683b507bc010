/*
 * Packs many fragment and view-model callbacks into one Function0, choosing the action by an
 * integer selector. Most selectors change state through the view model's uiState or mapState flows
 * or call fragment methods, and then return Unit. Selectors 10 to 12 instead return values read
 * from the fragment's arguments.
 */
package app.fence2

import app.fence.search.DialogState
import app.fence.search.EditMode
import app.fence.search.MapFenceState
import app.fence.search.NavigationTarget
import app.geometry.path.MapType
import app.geometry.path.MapTypeDefaults
import app.geometry.path.MapTypeCompanion
import app.fence.search.copy
import app.util3.getParcelableCompat
import kotlinx.coroutines.flow.update
import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars

class FenceActionFunction(
    private val receiver: CreateOrEditFenceFragment,
    private val selector: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (selector) {
            // Selector 0 only turns on shouldShowControls and keeps the rest of the map state.
            0 -> receiver.viewModel.mapState.update {
                it.copy(shouldShowControls = true)
            }
            1 -> receiver.onDismiss()
            2 -> receiver.onConfirmClicked()
            3 -> receiver.showSearch(false)
            4 -> {
                val flow = receiver.viewModel.mapState
                // Toggles between map type values 1 and 2.
                val toggled = if (flow.value.mapType.value != 2) 2 else 1
                // The chosen type becomes the default before the state is updated; for example,
                // current value 2 gives 1, and 1 or any other value gives 2.
                MapTypeDefaults.defaultMapType = MapTypeCompanion.fromValue(toggled)
                flow.update { it.copy(mapType = MapTypeCompanion.fromValue(toggled)) }
            }
            5 -> {
                val vm = receiver.viewModel
                val flow = vm.uiState
                // Only EDIT_AFTER_FINDING counts as editing here; every other mode takes the
                // back-navigation branch.
                val isEditing = flow.value.editMode == EditMode.EDIT_AFTER_FINDING
                val interstitialFlow = vm.mapState
                if (isEditing) {
                    flow.update {
                        // Testing and editing follow from the edit mode.
                        it.copy(
                            editMode = EditMode.TEST,
                            dialogState = DialogState.NONE,
                        )
                    }
                    // After switching to TEST, the map becomes read-only and editing is turned
                    // off.
                    interstitialFlow.update { it.copy(isEditing = false, isReadOnly = true) }
                } else {
                    flow.update { it.copy(navigateTo = NavigationTarget.BACK) }
                    // Reading editMode after the update is fine because copy keeps it; only CREATE
                    // discards the drawn map state by resetting it to a fresh MapFenceState.
                    if (flow.value.editMode == EditMode.CREATE) {
                        interstitialFlow.value = MapFenceState()
                    }
                }
            }
            6 -> receiver.showSheet(false)
            7 -> receiver.showSheet(true)
            8 -> receiver.showSheet(false)
            9 -> receiver.showSheet(true)
            10 -> {
                // Selector 10 returns null when there are no arguments, while 11 and 12 use
                // requireArguments, which throws when they are absent, and default to false when
                // the key is missing.
                val arguments = receiver.arguments
                return if (arguments != null) {
                    arguments.getParcelableCompat("CONST_LTE_FENCE", PsWelraLixWithCollars::class.java)
                } else {
                    null
                }
            }
            11 -> return receiver.requireArguments().getBoolean("CONST_LTE_EDIT_FENCE", false)
            12 -> return receiver.requireArguments().getBoolean("CONST_LTE_TEST_FENCE", false)
            13 -> {
                val act = receiver.requireActivity()
                com.google.crypto.tink.internal.w_2.s(act)
            }
            14 -> receiver.viewModel.uiState.update { it.copy(userHasMovedMap = true) }
            15 -> receiver.viewModel.clearDialogState()
            16 -> receiver.viewModel.clearDialogState()
            17 -> {
                // The dialog is cleared first; a post is added only when mapController is
                // non-null, using its current projection and camera position.
                receiver.viewModel.clearDialogState()
                val ctrl = receiver.mapController
                if (ctrl != null) {
                    val vm = receiver.viewModel
                    val projection = ctrl.projection
                    val position = ctrl.cameraPosition
                    vm.onAddPost(projection, position, true)
                }
            }
            18 -> receiver.showHelp()
            19 -> {
                // Selectors 19, 20 and any unknown selector all drop the launcher and then clear
                // the dialog state.
                receiver.launcher = null
                receiver.viewModel.clearDialogState()
            }
            20 -> {
                receiver.launcher = null
                receiver.viewModel.clearDialogState()
            }
            21 -> receiver.viewModel.onDoneTesting()
            else -> {
                receiver.launcher = null
                receiver.viewModel.clearDialogState()
            }
        }
        return Unit
    }
}
