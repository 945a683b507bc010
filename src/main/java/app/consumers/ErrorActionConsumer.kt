package app.consumers

import app.viewmodel2.StatusMarker
import io.reactivex.rxjava3.functions.Action
import net.rensatix.platform.viewmodels.gpsb.home.settings.baseunit.PsGpsbBaseUnitSettingsViewModel

/** Runs when a view model's task completes; [kind] selects the view model and what it records. */
class ErrorActionConsumer(val kind: Int, val viewModel: Any) : Action {
    override fun run() {
        when (kind) {
            // The base unit was removed: the pairing state becomes done, which leaves settings.
            7 -> (viewModel as PsGpsbBaseUnitSettingsViewModel).pairingState.value = StatusMarker.done
            else -> throw IllegalArgumentException("No action of kind $kind")
        }
    }
}
