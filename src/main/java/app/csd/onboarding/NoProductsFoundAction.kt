/*
 * Handles the three buttons of the no-products-found screen, picked by index: 0 goes back, 1
 * resets the onboarding view model and goes back to rescan, and any other index exits setup.
 * Indexes 0 and 1 each send the same event to both analytics sinks, with the product identifier
 * attached. Every branch casts the owner's listener to ActCSDOnBoarding, so the owner must be
 * hosted by that activity or the cast throws. The listener is lateinit, so invoking before the
 * owner's onAttach throws as well.
 */
package app.csd.onboarding

import android.os.Bundle
import app.di.AppServicesKt.getAnalytics
import app.coroutines2.BundleUtils
import app.util3.trackBluetoothExitTapped
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding

class NoProductsFoundAction(private val owner: NoProductsFoundFragment, private val index: Int) : () -> Unit {
    override fun invoke() {
        var psProductType: PsProductType
        val reportId: String
        var data: Bundle
        when (index) {
            0 -> {
                psProductType = PsProductType.PRISANO
                reportId = "csd_ob_product_not_found_back_tapped"
                data = BundleUtils.bundleOf(
                    "ps_product_type" to psProductType.productIdentifier
                )
                // The application analytics may be null and is then skipped; the second logger is
                // called either way.
                PsApplication.analytics?.record(
                    reportId,
                    PsDataAnalyticType.EVENT, data
                )
                getAnalytics()
                    .logEvent(reportId, data)
                val listener: NoProductsFoundListener = owner.listener
                (listener as ActCSDOnBoarding).onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                reportId = "csd_ob_product_not_found_rescan_tapped"
                psProductType = PsProductType.PRISANO
                data = BundleUtils.bundleOf(
                    "ps_product_type" to psProductType.productIdentifier
                )
                PsApplication.analytics?.record(
                    reportId,
                    PsDataAnalyticType.EVENT, data
                )
                getAnalytics()
                    .logEvent(reportId, data)
                val it: ActCSDOnBoarding = owner.listener as ActCSDOnBoarding
                it.viewModel.releaseRepository()
                val viewModel: PsCSDOnboardProductViewModel = it.viewModel
                // The step list is cleared in place, so the LiveData keeps the same object but it
                // is now empty; a null value is skipped.
                val v: java.util.ArrayList<*>? = viewModel.onboardingStepLive.value as java.util.ArrayList<*>?
                if (v != null) {
                    v.clear()
                }
                viewModel.disposables3.clear()
                // deviceLive is set before the screen is popped.
                it.viewModel.deviceLive.setValue(true)
                it.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                // Records the exit tap, then finishes the whole activity instead of popping the
                // back stack.
                trackBluetoothExitTapped()
                val listener1: NoProductsFoundListener = owner.listener
                (listener1 as ActCSDOnBoarding).finish()
            }
        }
    }
}
