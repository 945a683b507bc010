/*
 * Reacts to dashboard data in two modes. Mode 0 receives the collar list: an empty list only
 * clears loading. Otherwise it runs one permission check, guarded by the isCheckingPermissions
 * flag, and routes to a location or Bluetooth permission screen; when both checks pass it clears
 * the flag and turns loading on. Other modes receive cradles paired with collars and start the LTE
 * product tracker loading when a collar with failed firmware sits in no cradle.
 */
package app.dashboard2

import helpers.hasBluetoothPermissions
import app.util3.isBluetoothEnabled
import app.util3.isFineLocationGranted
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.data.models.lte.PsLteCradle
import net.rensatix.platform.data.models.lte.isFailed
import net.rensatix.platform.viewmodels.rensatix.PsDashboardViewModel

class DashboardLambda(
    private val viewModel: PsDashboardViewModel,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        val vm = viewModel
        when (mode) {
            0 -> {
                val collars = arg as List<*>
                if (collars.isEmpty()) {
                    vm.loadingState.value = false
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val stateFlow = vm.dashboardState as MutableStateFlow<DashboardViewState>
                    // While a check is already in progress this call does nothing, so repeated
                    // emissions don't stack navigations.
                    if (stateFlow.value.isCheckingPermissions) {
                        return
                    }
                    // Sets isCheckingPermissions (the third argument) before checking and keeps
                    // the other fields as they are.
                    stateFlow.update { state -> DashboardViewState(state.dialogState, state.navigation, true, state.showLoading) }
                    val context = PsApplication.context
                    val locationGranted = context.isFineLocationGranted()
                    @Suppress("UNCHECKED_CAST")
                    val loadingState = vm.loadingState as MutableStateFlow<Boolean>
                    // Location is checked first, and Bluetooth permission or an adapter that is
                    // off only count once location is granted. In both failure branches the flag
                    // stays true and loading is off.
                    if (!locationGranted) {
                        stateFlow.update { state ->
                            DashboardViewState(state.dialogState, PermissionNavigation(RequiredPermission.LOCATION), state.isCheckingPermissions, state.showLoading)
                        }
                        loadingState.value = false
                    } else if (!hasBluetoothPermissions(context) || !context.isBluetoothEnabled()) {
                        stateFlow.update { state ->
                            DashboardViewState(state.dialogState, PermissionNavigation(RequiredPermission.BLUETOOTH), state.isCheckingPermissions, state.showLoading)
                        }
                        loadingState.value = false
                    } else {
                        // Only when every check passes is the flag reset, so a later emission can
                        // check again.
                        stateFlow.update { state -> DashboardViewState(state.dialogState, state.navigation, false, state.showLoading) }
                        loadingState.value = true
                    }
                }
            }

            else -> {
                val pair = arg as Pair<List<PsLteCradle>, List<PsLteCollar>>
                val cradles = pair.first
                val collars = pair.second
                for (collar in collars) {
                    val firmware = collar.firmware
                    if (firmware != null && firmware.isFailed()) {
                        val collarName = collar.thingName
                        // A collar counts as docked when some cradle's connectedCollar has the
                        // same thingName; a null connectedCollar never matches.
                        val found = cradles.any { cradle ->
                            cradle.connectedCollar?.thingName == collarName
                        }
                        if (!found) {
                            vm.lteProductTracker.startLoading()
                            // One unmatched failed collar is enough, so the loop stops after the
                            // first start.
                            return
                        }
                    }
                }
            }
        }
    }
}
