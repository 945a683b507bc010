/*
 * Base class for CSD onboarding screens. Every subclass in the same activity shares one
 * activity-scoped PsCSDOnboardProductViewModel, so selected device, provisioning data and the exit
 * flag carry across steps. getAnalyticsParams builds a common event bundle from the selected
 * device. onViewCreated installs a back callback that consumes back presses until the view model's
 * exitingFlow flag allows one through.
 */
package app.csd.onboarding

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.activity.feed.BleDeviceModel
import app.renrenia.PriroBexFragment
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel

abstract class CsdOnboardFragment: PriroBexFragment() {

    val viewModel by activityViewModels< PsCSDOnboardProductViewModel >()

    protected var isSubmitting = false

    /**
     * With no selected device, every device-derived entry is null. ps_ble_connected and
     * ps_network_open are always true and false, and ps_mqtt_connected comes from the view model.
     */
    fun getAnalyticsParams(): Bundle {
        val selectedDeviceModel: BleDeviceModel? =
            viewModel.selectedDeviceState.value as BleDeviceModel?
        return bundleOf(
            Pair("ps_thing_name", selectedDeviceModel?.macAddress),
            Pair("ps_ble_fw_version", selectedDeviceModel?.fwVersion),
            Pair("ps_ble_mac_address", selectedDeviceModel?.macAddress),
            Pair("ps_ble_connected", true),
            Pair("ps_network_open", false),
            Pair("ps_ble_rssi", selectedDeviceModel?.bleDeviceName),
            Pair("ps_mqtt_connected", viewModel.isBrokerConnected())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback is tied to viewLifecycleOwner, so it is removed when this fragment's view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // Consumes back presses while this screen is shown.
                // Unless the screen leaves the flow on purpose (setExitingFlow): then this back
                // press goes on to the previous step.
                if (viewModel.exitingFlow) {
                    viewModel.setExitingFlow(false)
                    // Disabled before the press is sent again; otherwise the dispatcher would hand
                    // it back to this callback, which would consume it now that the flag is reset.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
    }
}
