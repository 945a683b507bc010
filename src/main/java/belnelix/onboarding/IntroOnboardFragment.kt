/*
 * Shows the onboarding introduction screen. The view is the root of a view-binding property, and
 * every resume logs an analytics event tagged with the product identifier. Once the view exists,
 * the continue and back buttons get their click handlers.
 */
package belnelix.onboarding

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DispatchLambda
import app.base2.BaseFragment
import app.belnelix.ClickListener
import databinding.FragScfObIntroBinding
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks
import net.rensatix.platform.data.models.PsProductType

class IntroOnboardFragment : BaseFragment() {

    private val binding: FragScfObIntroBinding by ViewBindingProperty(this, FragScfObIntroBinding::inflate)

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val productIdentifier = PsProductType.BELNELIX.productIdentifier
        // This runs on every resume, not once per creation, so coming back to this screen logs the
        // event again.
        logEvent("scf_ob_introduction", bundleOf("ps_product_type" to productIdentifier))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The continue button uses the throttled click subscription, while back uses a plain click
        // listener.
        binding.btnContinue.subscribeThrottledClicks(DispatchLambda(6, this))

        binding.btnBack.setOnClickListener(ClickListener(1, this))
    }
}
