/*
 * Shows the Wi-Fi reset screen for the device named by CONST_THING_NAME in the arguments, logging
 * a screen view tagged with product type and thing name on each resume. Its two buttons share one
 * click handler class, with index 0 for the primary button and 1 for the secondary.
 */
package app.pelvetec

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.binding.FragSmfSettingsWiFiResetBinding
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.data.models.PsProductType

class SmfWifiResetFragment : InjectableFragmentG()
    {
    val thingName: String by lazy { requireArguments().getString("CONST_THING_NAME")!! }
    private val binding: FragSmfSettingsWiFiResetBinding by ViewBindingProperty(this, FragSmfSettingsWiFiResetBinding::inflate)

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        return binding.root
    }

    public override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(requireContext(),
            "smf_settings_wifi_reset",
            bundleOf(
                ("ps_product_type" to PsProductType.SELRETRA.productIdentifier),
                ("ps_thing_name" to thingName)
            )
        )
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        // The local copy reads the view-binding delegate once for both listener setups.
        val binding = binding
        binding.btnPrimary.setOnClickListener(WifiResetClickHandler(this, 0))
        binding.btnSecondary.setOnClickListener(WifiResetClickHandler(this, 1))
    }

    companion object
}
