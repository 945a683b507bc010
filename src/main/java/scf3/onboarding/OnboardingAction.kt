/*
 * Handles the two buttons of the product naming step: mode 0 turns the typed text into a friendly
 * name and stores it for the scanned device, and any other mode closes the hosting activity.
 */
package scf3.onboarding

import app.devices2.BleScanResult
import app.onboarding.rx.NavigateAction
import kotlinx.coroutines.flow.update
import net.rensatix.platform.data.models.torsavo.PsScf3ProductKt.defaultScf3FriendlyName
import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa
import net.rensatix.platform.viewmodels.torsavo.onboarding.scf3ProductRepo

class OnboardingAction(
    private val fragment: Scf3ProductNameFragment,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                val productName = fragment.binding.etProductName.text.toString()
                // An empty field is passed as null, so the naming helper receives no user value.
                val friendlyName = defaultScf3FriendlyName(
                    productName.ifEmpty { null },
                    fragment.requireContext()
                )
                // Without a thing name from the scanned device, the click does nothing and neither
                // the flow nor the repository changes.
                val thingName = (fragment.viewModel.draftState.value as BleScanResult?)?.thingName
                    ?: return
                fragment.viewModel.apply {
                    // The flow is set to next before the repository write is started.
                    friendlyNameFlow.update { NavigateAction.next }
                    scf3ProductRepo.updateFriendlyName(thingName, friendlyName)
                }
            }

            else -> ((fragment.hostListener as BelnelixOnboardingHost) as ActGalriZa).finish()
        }
    }
}
