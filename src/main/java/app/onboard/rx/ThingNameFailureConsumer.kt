package app.onboard.rx

import app.either.Left
import app.either.Right
import app.logging.Forest
import device2.ProvisioningState
import io.reactivex.rxjava3.functions.Consumer
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel

/**
 * The outcome of looking up the onboarded product's thing name: kind 0 stores the found name and
 * reports the device ready, kind 1 reports the lookup's failure.
 */
class ThingNameFailureConsumer(
    private val viewModel: PsScfOnboardViewModel,
    private val kind: Int,
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                viewModel.eventName = value as String
                viewModel.mutableConnectionState.value = ProvisioningState.READY_TO_USE to Right(Unit)
            }
            else -> {
                val error = value as Throwable
                Forest.broadcaster.error(error)
                viewModel.mutableConnectionState.value = ProvisioningState.READY_TO_USE to Left(error)
            }
        }
    }
}
