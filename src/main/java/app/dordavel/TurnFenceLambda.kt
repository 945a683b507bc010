/*
 * Handles a collar scan outcome for the turn-fence view model. Kind 0 logs a Throwable and marks
 * SearchingForCollar with a NotFound error. Any other kind moves to SavingSettings for the scanned
 * device and then loads collar status. Both branches leave the state alone unless it is
 * SearchingForCollar, and they publish through compareAndSet retry loops.
 */
package app.dordavel

import kotlin.jvm.functions.Function1
import app.logging.Forest
import net.rensatix.platform.data.models.PsBleScanResult
import net.rensatix.platform.viewmodels.lte.dashboard.turnfenceonoff.PsLteTurnFenceOnOffViewModel

class TurnFenceLambda(
    val viewModel: PsLteTurnFenceOnOffViewModel,
    val kind: Int,
) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        when (kind) {
            K_FAIL -> {
                value as Throwable
                Forest.d(value)
                // The cast to FenceState throws if the state holds another type.
                val underlying = (viewModel.state.value as FenceState) as? SearchingForCollar
                    ?: return Unit

                do {
                    val c = viewModel.state
                    val o = c.value
                    val k = o as FenceState
                    // A missing pet, profile or name yields an empty name in the error.
                    val name = underlying.collar.pet?.profile?.name.orEmpty()
                    val h = SearchingForCollar.withError(underlying, NotFound(name))
                } while (!c.compareAndSet(o, h))
            }
            else -> {
                value as PsBleScanResult
                val macAddress = value.bleMacAddress
                val deviceName = value.deviceName
                val underlying = (viewModel.state.value as FenceState) as? SearchingForCollar
                    ?: return Unit

                val h = SavingSettings(macAddress, deviceName, underlying.collar, Unselected.NONE)
                do {
                    val c = viewModel.state
                    val o = c.value
                    val k = o as FenceState
                } while (!c.compareAndSet(o, h))
                // Runs only after the swap succeeds, and gets the same object that was published.
                viewModel.loadCollarStatus(macAddress, deviceName, h)
            }
        }

        return Unit
    }

    companion object {
        private const val K_FAIL = 0
    }
}
