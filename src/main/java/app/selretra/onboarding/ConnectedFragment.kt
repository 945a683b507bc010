/*
 * Shows the Wi-Fi-connected onboarding step and prepares the feeder configuration that the next
 * step needs. Each resume logs the connected event and calls loadSelreTraConfiguration. This keeps
 * localSelreTraName fresh when ConnectedClickListener decides whether to open the Wi-Fi list or
 * request the configuration again.
 */
package app.selretra.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.binding.ScrollArrowBackThirdBinding
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel

class ConnectedFragment : HiltFragmentBaseFive() {

    /** Set by HiltFragmentBaseFive.inject. */
    lateinit var dialogHandler: app.mqtt.NetworkMonitor

    /**
     * Scoped to the activity, so ConnectedClickListener and the other onboarding steps read the
     * same instance.
     */
    val viewModel: PsSelreTraViewModel by activityViewModels()
    private val binding: ScrollArrowBackThirdBinding by ViewBindingProperty(this, ViewBindingFactory(7))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.scrollView
    }

    override fun onResume() {
        super.onResume()
        val data = "ps_product_type" to PsProductType.SELRETRA.productIdentifier
        val params = mapOf(data)
        logEvent("smf_ob_wifi_connected", params)

        viewModel.loadSelreTraConfiguration()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Index 0 pops the back stack; index 1 is the continue action.
        binding.arrowBackButton.setOnClickListener(ConnectedClickListener(this, 0))
        binding.button.setOnClickListener(ConnectedClickListener(this, 1))
    }

    companion object {
        fun newInstance() = ConnectedFragment()
    }

}//class
