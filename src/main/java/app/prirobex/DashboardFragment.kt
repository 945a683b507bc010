/*
 * Base for the door dashboard's tab fragments. They share the activity-scoped dashboard view
 * model, find their host in the parent fragment or the activity, and receive each product load
 * through onProductLoaded. Once the view exists, the toolbar is switched to normal navigation and
 * the product is observed; each resume refreshes the product.
 */
package app.prirobex

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.renrenia.PriroBexFragment
import app.util3.observeLiveData
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import net.rensatix.platform.viewmodels.prirobex.dashboard.PsCSDDashboardViewModel
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard

abstract class DashboardFragment : PriroBexFragment() {

    /**
     * activityViewModels gives every tab of one activity the same instance, so product state is
     * shared across tabs.
     */
    val viewModel: PsCSDDashboardViewModel by activityViewModels()

    var showsToolbar = true
    /** When true, the door tab's first bind after its view is created shows without animation. */
    @JvmField var skipFirstAnimation = false
    val refreshOnResume = true
    var hasPendingRefresh = false

    /**
     * Set in onAttach; it stays null when neither the parent fragment nor the activity is a
     * DashboardHost, and toolbar updates are then skipped.
     */
    var listener: DashboardHost? = null

    /**
     * Product calls from the base class go to the same dashboard view model.
     */
    override val productViewModel: PsCSDProductViewModel get() = dashboardViewModel

    open fun shouldShowToolbar(): Boolean = showsToolbar

    abstract fun getTitle(context: Context): String
    abstract fun getSubtitle(context: Context): String

    val dashboardViewModel: PsCSDDashboardViewModel get() = viewModel

    /** The door this tab shows, null until the product view model has loaded it. */
    fun getProduct(): PsCSDProduct? = productViewModel.getProductLiveData().value as PsCSDProduct?

    fun updateToolbarNavigation(showNavigation: Boolean) {
        if (listener != null) {
            // Both branches need the host to be an ActCSDDashboard, since they reach its binding's
            // toolbar.
            if (showNavigation) {
                (listener!! as ActCSDDashboard).setupStatusBar(
                    (listener!! as ActCSDDashboard).binding.toolbar,
                    false
                )
            } else {
                (listener!! as ActCSDDashboard).setupTransparentStatusBar(
                    (listener!! as ActCSDDashboard).binding.toolbar
                )
            }
        }
    }

    open fun onProductLoaded(product: PsCSDProduct) {}

    /** Hands every loaded state of the door to [onProductLoaded]. */
    open fun observeProduct() {
        // Values that are not a PsCSDProduct, such as null, are skipped.
        observeLiveData(viewLifecycleOwner, dashboardViewModel.getProductLiveData(), false) { product ->
            if (product is PsCSDProduct) onProductLoaded(product)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the activity when both are hosts.
        listener =
            (parentFragment as? DashboardHost) ?: (context as? DashboardHost)
    }

    override fun onResume() {
        // refreshOnResume is a constant true, so only the inherited resumed flag decides whether
        // the product is refreshed.
        if (resumed && refreshOnResume) {
            dashboardViewModel.refreshProduct()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateToolbarNavigation(true)
        // Observing with viewLifecycleOwner ties the subscription to the view, which exists only
        // from this point.
        observeProduct()
    }
}
