/*
 * Shows the Wi-Fi setting screen for the device whose thing name comes from the fragment's
 * arguments. Each resume logs a screen view tagged with the product type and thing name. Once the
 * view exists, the Wi-Fi button gets a click listener, and the device's status from the view model
 * is observed for the lifetime of the view, with updates handled by a SettingsObserver bound to
 * this fragment.
 */
package app.pelvetec

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ui.binding.FragSmfSettingsWiFiBinding
import app.ui.common.ViewBindingProperty
import app.belnelix.ClickListener
import app.observers.SettingsObserver
import app.util3.observeLiveData
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel

class SmfWifiFragment : InjectableFragmentF() {

    var product: PsSelreTraProduct? = null
    /**
     * Throws on first access if the arguments lack CONST_THING_NAME; onResume and onViewCreated
     * both read it, so the argument must be set before the fragment is shown.
     */
    val thingName: String by lazy { requireArguments().getString("CONST_THING_NAME")!! }
    val viewModel: PsSelreTraViewModel by viewModels()
    val binding: FragSmfSettingsWiFiBinding by ViewBindingProperty(this, FragSmfSettingsWiFiBinding::inflate)

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(requireContext(),
            "smf_settings_wifi",
            bundleOf(
                ("ps_product_type" to PsProductType.SELRETRA.productIdentifier),
                ("ps_thing_name" to thingName)
            )
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        binding.btnWifi.setOnClickListener(ClickListener(22, this))
        observeLiveData(viewLifecycleOwner, viewModel.observeDrsStatus(thingName), false, SettingsObserver(9, this))
    }

    companion object
}
