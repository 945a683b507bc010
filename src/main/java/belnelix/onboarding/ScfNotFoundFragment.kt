/*
 * Shows the product-not-found screen of onboarding. Each resume records the same event name, with
 * the product type as its only parameter, through three paths: the fragment's logEvent, the
 * application's analytics service, and the analytics from AppServicesKt. Both buttons are wired to
 * ScfBackClickListener instances that differ only by their index.
 */
package belnelix.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsRecorder
import app.di.AppServicesKt
import app.ui.common.ViewBindingProperty
import app.util3.bundleOfAny
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.databinding.FragScfObNotFoundBinding

/**
 * Displays a view that informs the user that no product was found.
 */
class ScfNotFoundFragment : HiltBaseDetailFragment() {
    private val binding: FragScfObNotFoundBinding by ViewBindingProperty(this, FragScfObNotFoundBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding
            .root
    }

    override fun onResume() {
        super.onResume()
        logEvent("scf_ob_product_not_found", bundleOfAny(Pair("ps_product_type", PsProductType.BELNELIX.productIdentifier)))
        val analyticParams = bundleOfAny(Pair("ps_product_type", PsProductType.BELNELIX.productIdentifier))
        // The safe call skips this record when the application has no analytics service, while the
        // other two paths still run.
        PsApplication.analyticsService?.saveAnalytic("scf_ob_product_not_found", PsDataAnalyticType.EVENT, analyticParams)
        AppServicesKt.getAnalytics().logEvent("scf_ob_product_not_found", analyticParams)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Index 0 is used for the main button and index 1 for the back button.
        binding
            .button
            .setOnClickListener(ScfBackClickListener(this, 0))
        binding
            .backButton
            .setOnClickListener(ScfBackClickListener(this, 1))
    }

    companion object
}
