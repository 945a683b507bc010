/*
 * Serves the fence setup screen with one action per `index`. Indexes 0–3 and 8 rewrite
 * `viewModel.uiState`, changing the dialog state and/or the navigation target. Indexes 4–7 and the
 * rest read extras from the launching intent. The return type is `Any?`, so callers must cast the
 * result to the type their index produces.
 */
package app.lte.fences

import app.fence.search.DialogState
import app.fence.search.NavigationTarget
import app.fence.search.copy
import app.util3.getParcelableFromIntent
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.update
import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.ActWelraLixSetup

class WelraLixSetupAction(
    private val setup: ActWelraLixSetup,
    private val index: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? = when(index) {
        // `copy` changes only `navigateTo` and keeps every other field of the current state.
        0 -> setup.viewModel.uiState.update { it.copy(navigateTo = NavigationTarget.ENABLED_BLE) }
        1 -> setup.viewModel.uiState.update {
            it.copy(
                dialogState = DialogState.NONE,
                navigateTo = NavigationTarget.CLOSE_SCREEN
            )
        }
        2 -> setup.viewModel.run {
            uiState.update {
                // The flag is read and cleared within each update attempt
                val wasAfterBle = isAfterBle
                // `update` may rerun this lambda if the state changed in between. On a rerun the
                // flag is already false, so the target becomes `ENABLED_GPS`.
                this.isAfterBle = false
                it.copy(
                    dialogState = DialogState.NONE,
                    navigateTo = if (wasAfterBle) NavigationTarget.ENABLED_GPS_FOR_BLE else NavigationTarget.ENABLED_GPS
                )
            }
        }
        3 -> setup.viewModel.run {
            uiState.update { it.copy(dialogState = DialogState.NONE) }
            // The dialog is closed before `createNewFence` runs. The explicit `Unit` makes the
            // branch return `Unit` rather than that call's value.
            createNewFence()
            Unit
        }
        4 -> setup.intent.getParcelableFromIntent<PsWelraLixWithCollars>("CONST_LTE_FENCE", PsWelraLixWithCollars::class.java)
        // A missing extra reads as false here and for indexes 6 and 7.
        5 -> setup.intent.getBooleanExtra("CONST_LTE_EDIT_FENCE", false)
        6 -> setup.intent.getBooleanExtra("extra_is_switching_or_fixing_fence", false)
        // For any index above 8, a missing extra reads as true instead, so the wrap-up is shown
        // unless the intent turns it off.
        7 -> setup.intent.getBooleanExtra("CONST_LTE_TEST_FENCE", false)
        8 -> setup.viewModel.uiState.update { it.copy(dialogState = DialogState.NONE) }
        else -> setup.intent.getBooleanExtra("extra_show_wrap_up", true)
    }
}
