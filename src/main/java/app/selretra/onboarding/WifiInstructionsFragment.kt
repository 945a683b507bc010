/*
 * Shows the phone Wi-Fi instructions step of onboarding and reacts to the shared view model's
 * provisioning and connection results. On creation it either asks the activity for Wi-Fi
 * permission or starts joining a fixed network name. Continue and Cancel share a pendingNavigation
 * flag, so only the first tap navigates. A separate button and any failed connection result both
 * report a local network error.
 */
package app.selretra.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.either.Left
import app.either.Right
import app.mqtt.NetworkMonitor
import app.ui.common.ViewBindingProperty
import app.util3.isFineLocationGranted
import app.util3.isLocationEnabled
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import app.util3.DeviceListCompanion.trackOnboardingError
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.selretra.PsSelreTraConfiguration
import net.rensatix.platform.databinding.FragSmfObIntroWifiInstructionsBinding
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding

class WifiInstructionsFragment : HiltFragmentBaseEight() {

    /** Set by HiltFragmentBaseEight.inject. */
    lateinit var dialogHandler: NetworkMonitor


    val viewModel: PsSelreTraViewModel by activityViewModels()
    private val binding: FragSmfObIntroWifiInstructionsBinding by ViewBindingProperty(this, FragSmfObIntroWifiInstructionsBinding::inflate)
    /**
     * Reset in onViewCreated so that a recreated view accepts one navigation tap again.
     */
    var pendingNavigation = false


    companion object {
        @JvmStatic
        fun reportLocalNetworkError(fragment: WifiInstructionsFragment) {
            fragment.viewModel.thingName.value?.let {
                val configuration = (fragment.viewModel.configurationResult.value as? Right)
                    ?.value as PsSelreTraConfiguration?
                val interfaces = configuration?.interfaces

                trackOnboardingError(it, "Local_Network_Error",
                    fragment.viewModel.wifiReconnected.value as Boolean?, true, interfaces, null, null, null
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root


    override fun onResume() {
        super.onResume()
        logEvent(
            "smf_ob_wifi_phone_settings",
            mapOf("ps_product_type" to PsProductType.SELRETRA.productIdentifier)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pendingNavigation = false

        binding.btnCancel.setOnClickListener {
            if (!pendingNavigation) {
                pendingNavigation = true
                requireActivity().finish()
            }
        }

        binding.llBtnSmfObWifiListContinue.subscribeThrottledClicks {
            if (!pendingNavigation) {
                pendingNavigation = true
                // Continue hands off to ActivationLambda with index 0. The flag stays set, so
                // later taps on either button do nothing until the view is recreated.
                ActivationLambda(this, 0).run()
            }
        }

        binding.btnScfDeviceVisibility.subscribeThrottledClicks {
            reportLocalNetworkError(this)
        }

        // The feeder's provisioning URLs: a Right moves on to joining the feeder once Continue (or
        // the access-point dialog's retry) asked for it.
        viewLifecycleOwner.observeLiveData(viewModel.provisioningUrl, false) { ConnectionLambda(this, 0)(it) }

        viewLifecycleOwner.observeLiveData(viewModel.connectionResult, false) {
            // Only a Left result is reported, and a Right is ignored here.
            if (it is Left) reportLocalNetworkError(this)
        }

        with(activity as ActSmfOnboarding) {
            // Missing fine-location permission and disabled location services both route to
            // ensureWifiPermission. The fragment starts connecting only when both are in place.
            when {
                !isFineLocationGranted() -> ensureWifiPermission()
                !isLocationEnabled() -> ensureWifiPermission()
                else -> connectToNetwork("Acme Feeder")
            }
        }
    }



}
