package app.callbacks

import net.rensatix.platform.viewmodels.gpsb.home.settings.baseunit.PsGpsbBaseUnitSettingsViewModel

/** Hands each value to a view model; [kind] selects the view model and the field. */
class ViewModelCallback(val kind: Int, val viewModel: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Each product update from the repository becomes the base unit shown on the screen.
            20 -> (viewModel as PsGpsbBaseUnitSettingsViewModel).baseUnitName.setValue(value)
            else -> throw IllegalArgumentException("No callback of kind $kind")
        }
    }
}
