/*
 * Shows the first onboarding screen. Its back arrow closes the activity and its main button opens
 * the instructions, both through IntroClickListener. The layout comes from the binding property,
 * and onCreateView only returns its scroll view as the root.
 */
package app.selretra.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ScrollArrowBackBinding
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.data.models.PsProductType

class IntroFragment : HiltFragmentBaseFour() {

    /** Set by HiltFragmentBaseFour.inject. */
    lateinit var dialogHandler: app.mqtt.NetworkMonitor

    private val binding: ScrollArrowBackBinding by ViewBindingProperty(this, ViewBindingFactory(6))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.scrollView
    }

    /**
     * Runs on every resume, so coming back to this screen logs another introduction event tagged
     * with the SelreTra product type.
     */
    override fun onResume() {
        super.onResume()

        val data = "ps_product_type" to PsProductType.SELRETRA.productIdentifier
        val params = mapOf(data)

        logEvent("smf_ob_introduction", params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Index 0 finishes the whole activity instead of popping a single step.
        binding.arrowBackButton.setOnClickListener(IntroClickListener(this, 0))
        binding.button.setOnClickListener(IntroClickListener(this, 1))
    }

    companion object {
        fun newInstance() = IntroFragment()
    }

}//class
