/*
 * A settings screen that shows a door product's Wi-Fi status and opens the Wi-Fi setup activity.
 * getProduct returns the cached product field, or else the ARGS_PRODUCT argument, so the arguments
 * must carry it until the first repository emission arrives. onViewCreated wires a throttled click
 * on the change-Wi-Fi row that builds a setup intent from the current product. It also observes
 * the product by thingName, caching each emission and redrawing the SSID and signal text. onResume
 * logs an analytics event with the thing name and firmware, plus a broadcaster line.
 */
package app.prirobex.settings

import base.SettingsBaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.logging.Forest
import app.ui.common.ViewBindingProperty
import app.util3.buildPrisaNoBundle
import app.util3.getParcelableFromBundle
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.databinding.FragCsdDoorWifiBinding
import net.rensatix.platform.viewmodels.prirobex.settings.PsCSDDoorWifiViewModel

class CsdDoorWifiFragment : SettingsBaseFragment() {
    private val binding: FragCsdDoorWifiBinding by ViewBindingProperty(this, FragCsdDoorWifiBinding::inflate)
    private val wifiViewModel: PsCSDDoorWifiViewModel by viewModels()
    /**
     * Null until the first repository emission, so getProduct reads the arguments while it is
     * unset.
     */
    internal var product: PsCSDProduct? = null

    // Falls back to the product passed in the arguments; the result is not stored.
    fun getProduct(): PsCSDProduct =
        product
            ?: requireArguments().getParcelableFromBundle("ARGS_PRODUCT",
                PsCSDProduct::class.java
            )!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.llBtnChangeWifi.subscribeThrottledClicks {
            // The product is resolved again when the row is tapped, so the intent uses the latest
            // cached shadow; a missing shadow or deviceConfig passes a null RSSI to
            // getSignalStrength.
            val intent = CsdWiFiSetupIntentFactory.buildIntent(
                ActCSDWifiSetup::class.java,
                requireContext(),
                productId = getProduct().thingName,
                isLaunchedFromStandalone = true,
                signalStrength = getSignalStrength(getProduct().shadow?.deviceConfig?.wifiRssi)
            )
            startActivity(intent)
        }

        // Each emission for this product's thingName is kept and redraws the Wi-Fi section from
        // getProduct().shadow.
        observeLiveData(
            viewLifecycleOwner,
            wifiViewModel.csdRepository.observeProduct(getProduct().thingName),
            false
        ) {
            // A null emission keeps the previously cached product instead of clearing it, so the
            // section keeps showing the last known state.
            product = it as PsCSDProduct? ?: product
            val wifiModel =
                CSDProductWifiModel.mapToWifiModel(requireContext(), getProduct().shadow)

            // The change-Wi-Fi row is clickable only while the mapped model reports a connection.
            binding.llBtnChangeWifi.isEnabled = wifiModel.isConnected
            binding.signalStatusTextView.text =
                if (wifiModel.isConnected) {
                    // The SSID is written only when connected, so in the disconnected branch the
                    // SSID view keeps whatever text it had before.
                    binding.SSIDTextView.text = wifiModel.ssid
                    val string = getString(R.string.csd_wifi_strength)
                    // The csd_wifi_strength string is used as a format template, with signalStatus
                    // filled into its placeholder.
                    String.format(string, wifiModel.signalStatus)
                } else {
                    getString(R.string.no_data)
                }
        }
    }

    override fun onResume() {
        super.onResume()
        logEvent(
            "csd_settings_wifi",
            buildPrisaNoBundle(getProduct().thingName, getProduct().shadow?.systemStatus?.firmware)
        )
        Forest.broadcaster.log("FragCSDDoorWifi resumed.")
    }
}
