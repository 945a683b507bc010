/*
 * Turns the naming step's Continue and Back buttons into no-argument callbacks chosen by
 * actionIndex. Index 0 writes the entered name into the shared view model's device, and the
 * fragment's device observer then reacts to that write. Any other index forwards a back press to
 * the onboarding activity.
 */
package belnelix.onboarding

import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding

class ScfNameActionLambda(
    val fragment: ScfNameFragment,
    val actionIndex: Int,
) : () -> Unit {
    override fun invoke() = runAction()

    fun runAction() {
        when (actionIndex) {
            0 -> {
                // Continue is enabled or disabled by the text-change check in ScfNameInputLambda,
                // so a click is ignored while the name fails the length rule.
                if (fragment.binding.btnContinue.isEnabled) {
                    val userInputName = fragment.binding.etBelneLixName.text.toString()
                    val viewModel = fragment.viewModel
                    val defaultName = fragment.getString(PsProductType.BELNELIX.productLabel)
                    val device = viewModel.mutableDevice.value
                    // With no device in the view model nothing is written, so the observer never
                    // fires and the step does not advance.
                    if (device != null) {
                        // An empty input falls back to the product title
                        viewModel.mutableDevice.value = device.copy(deviceFriendlyName = userInputName.takeIf { it.isNotEmpty() } ?: defaultName)
                    }
                }
            }
            else -> (fragment.activity as? ActScfOnboarding)?.onBackPressedDispatcher?.onBackPressed()
        }
        return
    }
}
