/*
 * Acts as a function object bound to one numeric action id and carries out that action on the
 * LteHomeFragment and its view model. invoke returns a value only for ids 15 and 20; every other
 * id runs performAction and yields Unit. Actions log analytics events, rewrite the
 * lostDogModeState or homeState flows with update, call view-model operations, or navigate back or
 * finish the activity. Id 24 shows the ordering: tabs are enabled, then releaseCleanup(false) runs
 * on the next view frame, then releaseCleanup(true) runs 400 ms later.
 */
package app.lte.dashboard2

import android.os.Handler
import android.os.Looper
import app.base2.logEvent
import app.lte.fence.ChangeStaticLevel
import app.lte.fence.ClickedSwitchFence
import app.lte.fence.ActionState
import app.lte.fence.Loaded
import app.lte.fence.MapAction
import app.lte.fence.SetUpSubscriptionDialog2
import app.ui.common.DimOverlayController
import kotlinx.coroutines.flow.update
import net.rensatix.platform.data.models.lte.PsLteLostDogModeReason
import net.rensatix.platform.data.models.lte.PsLteLostDogModeState
import net.rensatix.platform.views.lte.dashboard.ActLteHome

class SheetActionHandler(private val sheetFragment: LteHomeFragment, private val actionId: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (actionId) {
            // Only these two actions produce a value; all others run for their effect
            15 -> DimOverlayController(sheetFragment.binding.viewDimOverlay)
            // Same literal as LteSwitchFenceFragment's CONST_COLLAR_THING_NAME key. The result is
            // null if the argument is absent.
            20 -> sheetFragment.requireArguments().getString("CONST_COLLAR_THING_NAME")
            else -> {
                performAction()
                Unit
            }
        }
    }

    fun performAction() {
        // performAction is public, so calling it directly with 15 or 20 falls into the else branch
        // and resets pending state.
        when (actionId) {
            0 -> {
                // Posting defers the cleanup to the view's message queue. If the view is null,
                // nothing is scheduled.
                sheetFragment.view?.post {
                    sheetFragment.releaseCleanup(false)
                }
            }
            1 -> {
                sheetFragment.updateTextColor(true)
            }
            2 -> {
                sheetFragment.logEvent("gpslte_ldm_cancel_activation")
                val model = sheetFragment.viewModel
                val thingName = model.currentCollar()?.thingName ?: return
                // Returns without any change if there is no current collar or the state is not
                // Loaded.
                val loaded = model.lostDogModeState.value as? Loaded ?: return
                // The flow is updated before the server call, and updateLostDogMode receives the
                // pre-update loaded value, not the copy.
                model.lostDogModeState.update {
                    Loaded.`copy$default`(loaded, null, null, null, false, false, false, null, false, false, 0, 991)
                }
                model.updateLostDogMode(loaded, thingName, PsLteLostDogModeState.DEACTIVATED,
                    PsLteLostDogModeReason.EXIT_LDM)
            }
            3 -> {
                sheetFragment.logEvent("gpslte_ldm_stop_tracking")
                sheetFragment.viewModel.requestDeactivateLdm()
            }
            4 -> {
                sheetFragment.logEvent("gpslte_ldm_stop_tracking_escaped")
                sheetFragment.viewModel.requestDeactivateLdm()
            }
            5 -> {
                sheetFragment.logEvent("gpslte_ldm_get_directions")
                val state = sheetFragment.viewModel.lostDogModeState
                val loaded = state.value as? Loaded ?: return
                state.update {
                    // Sets MapAction.GetDirections in a copy of the loaded state.
                    Loaded.`copy$default`(loaded, null, null, MapAction.GetDirections, false, false, false, null, false, false, 0, 1019)
                }
            }
            6 -> {
                // Routing through the dispatcher lets registered callbacks handle back before the
                // activity's default behavior.
                sheetFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            7 -> {
                sheetFragment.viewModel.loadLteFences()
            }
            8 -> {
                sheetFragment.onPermissionsReady()
            }
            9 -> {
                sheetFragment.viewModel.onDismiss()
            }
            10 -> {
                val model = sheetFragment.viewModel
                val collar = model.currentCollar() ?: return
                // A licensed collar opens ChangeStaticLevel. Otherwise a subscription dialog opens
                // with the pet's image and name, or an empty name if none.
                val dialog: ActionState = if (collar.lteConnection.hasLicense) {
                    ChangeStaticLevel(collar.thingName)
                } else {
                    SetUpSubscriptionDialog2(collar.pet?.profile?.profileImage, collar.pet?.profile?.name ?: "")
                }
                model.homeState.update {
                    it.copy(navigateTo = dialog)
                }
            }
            11 -> {
                val model = sheetFragment.viewModel
                val thingName = model.currentCollar()?.thingName ?: return
                model.homeState.update {
                    // The old navigateTo is kept as previousDirection. currentCollar is read again
                    // inside the lambda, so the fence id, possibly null, reflects update time.
                    it.copy(
                        previousDirection = it.navigateTo,
                        navigateTo = ClickedSwitchFence(thingName, model.currentCollar()?.fence?.fenceId)
                    )
                }
            }
            12 -> {
                sheetFragment.logEvent("gpslte_ldm_find_my_pet_escaped")
                val model = sheetFragment.viewModel
                val thingName = model.currentCollar()?.thingName ?: return
                val loaded = model.lostDogModeState.value as? Loaded ?: return
                val cleared = Loaded.`copy$default`(loaded, null, null, null, false, false, false, null, false, false, 0, 1019)
                // A collar whose mode is UNSUPPORTED gets no state change and no activation call.
                if (cleared.collar.lostDogModeState != PsLteLostDogModeState.UNSUPPORTED) {
                    model.lostDogModeState.update {
                        Loaded.`copy$default`(cleared, null, null, null, false, false, false, null, false, false, 0, 991)
                    }
                    // Activation passes the cleared copy and a null reason.
                    model.updateLostDogMode(cleared, thingName, PsLteLostDogModeState.ACTIVE, null)
                }
            }
            13, 14 -> {
                sheetFragment.viewModel.startTimer()
            }
            16, 17 -> {
                sheetFragment.activity?.finish()
            }
            18, 19 -> {
                sheetFragment.viewModel.requestBluetoothPermission()
            }
            21 -> {
                sheetFragment.viewModel.resetPendingState()
            }
            22 -> {
                sheetFragment.logEvent("gpslte_ldm_exit_pet_found")
                // Deactivation is requested before pending state is reset.
                sheetFragment.viewModel.deactivateLostDogMode(PsLteLostDogModeReason.PET_FOUND)
                sheetFragment.viewModel.resetPendingState()
            }
            23 -> {
                sheetFragment.logEvent("gpslte_ldm_exit")
                sheetFragment.viewModel.deactivateLostDogMode(PsLteLostDogModeReason.EXIT_LDM)
                sheetFragment.viewModel.resetPendingState()
            }
            24 -> {
                doOnStart(sheetFragment)
            }
            else -> {
                sheetFragment.viewModel.resetPendingState()
            }
        }
    }

    /**
     * Tabs are enabled only when the host is ActLteHome.
     */
    private fun doOnStart(lteHomeFragment: LteHomeFragment) {
        (lteHomeFragment.activity as? ActLteHome)?.setTabsEnabled(true)
        lteHomeFragment.view?.post {
            lteHomeFragment.releaseCleanup(false)
        }
        // The delayed call runs on the main looper whether or not the view still exists, unlike
        // the posted call above.
        Handler(Looper.getMainLooper()).postDelayed({
            lteHomeFragment.releaseCleanup(true)
        }, 400L)
    }
}
