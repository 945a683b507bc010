/*
 * Settles a SavingSettings state once a settings save finishes. Kind 0 logs the Throwable and sets
 * a Failed screen state named after the collar's pet. Any other kind sets a SettingsSaved screen
 * state carrying fenceOn and the collar's thingName.
 */
package app.dordavel

import kotlin.jvm.functions.Function1
import app.logging.Forest
import net.rensatix.platform.viewmodels.lte.dashboard.turnfenceonoff.PsLteTurnFenceOnOffViewModel

class TurnFenceUpdateLambda(
    val viewModel: PsLteTurnFenceOnOffViewModel,
    val state: SavingSettings,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            K_FAIL -> {
                value as Throwable
                Forest.d(value)
                val c = viewModel.state
                val name = state.collar.pet?.profile?.name.orEmpty()
                val k: FenceState = SavingSettings.withScreenState(state, Failed(name))
                // This is a plain assignment, not a compareAndSet loop, so it overwrites whatever
                // state is current at that moment.
                c.value = k
            }
            else -> {
                val c = viewModel.state
                val fenceOn = viewModel.fenceOn
                val expireAt = viewModel.collar.thingName
                val k: FenceState = SavingSettings.withScreenState(state, SettingsSaved(fenceOn, expireAt))
                c.value = k
            }
        }

        return
    }

    companion object {
        private const val K_FAIL = 0
    }
}
