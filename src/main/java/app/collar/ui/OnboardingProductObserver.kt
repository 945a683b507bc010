/*
 * Observes a value that must be a Boolean. True removes the given product through the product view
 * model, with a ManageProductCallback wrapped in an ActionDispatcher, and false shows the error.
 */
package app.collar.ui

import androidx.lifecycle.Observer
import app.actions.ActionDispatcher
import app.belnelix.ui.ManageProductCallback
import kotlin.jvm.internal.Ref
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.views.fenbeno.onboarding.ActSDTOnBoarding

class OnboardingProductObserver(
    val boarding: ActSDTOnBoarding,
    val product: PsSDTProduct,
    val serialNumber: String,
    val pin: String,
    val manageProductCalled: Ref.BooleanRef,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The cast has no fallback, so a null or non-Boolean value throws here.
        if (value as Boolean) {
            val model = boarding.productViewModel()
            // manageProductCalled is passed by reference, so the callback and the observer's
            // creator share one flag.
            val callback = ManageProductCallback(boarding, serialNumber, pin, manageProductCalled)
            model.removeProduct(product, ActionDispatcher(model, callback, product))
        } else {
            boarding.showError(true)
        }
    }
}
