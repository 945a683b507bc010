/*
 * Runs the pet count step's buttons by actionIndex. Index 0 stores the picker value on the shared
 * device, shows the activity's alert dialog and tracks the device info event. Any other index
 * sends a back press.
 */
package belnelix.onboarding

import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding

class ScfPetCountActionLambda(
    val fragment: ScfPetCountFragment,
    val actionIndex: Int,
) : () -> Unit {
    override fun invoke() = runAction()

    fun runAction() {
        when (actionIndex) {
            0 -> {
                val viewModel = fragment.viewModel
                val petCount = fragment.binding.numberPicker.value
                val device = viewModel.mutableDevice.value
                // A missing device skips the store, but the dialog and tracking below still run.
                if (device != null) {
                    viewModel.mutableDevice.value = device.copy(devicePetCount = petCount)
                }
                (fragment.activity as? ActScfOnboarding)?.takeIf { fragment.isAdded }?.showAlertDialog()
                fragment.viewModel.trackDeviceInfoEvent()
            }
            else -> (fragment.activity as? ActScfOnboarding)?.takeIf { fragment.isAdded }?.onBackPressedDispatcher?.onBackPressed()
        }
        return
    }
}
