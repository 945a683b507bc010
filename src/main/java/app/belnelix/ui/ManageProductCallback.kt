package app.belnelix.ui

import app.binding.DispatchLambda
import kotlin.jvm.internal.Ref
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.views.fenbeno.onboarding.ActSDTOnBoarding

/**
 * What follows the removal of the training collar's earlier product during onboarding
 * (OnboardingProductObserver; ActionDispatcher case 8 hands it the product): the found device is
 * onboarded afresh with the serial number and PIN, as ActSDTOnBoarding does when there is no earlier
 * product, and [manageProductCalled] turns true once that is done (DispatchLambda kind 24).
 */
class ManageProductCallback(
    private val boarding: ActSDTOnBoarding,
    private val serialNumber: String,
    private val pin: String,
    private val manageProductCalled: Ref.BooleanRef,
) : (PsSDTProduct?) -> Any? {

    override fun invoke(product: PsSDTProduct?): Any? {
        val model = boarding.productViewModel()
        // Without the found device there is nothing to onboard (ActSDTOnBoarding logs the same case).
        val device = model.device ?: return Unit
        model.connectAndOnboard(device, serialNumber, pin, true, true, DispatchLambda(24, manageProductCalled))
        return Unit
    }
}
