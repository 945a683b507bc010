package app.csd.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.renrenia.PriroBexFragment
import app.util3.observeLiveData
import device2.ProvisioningState
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragCsdObProvLoaderBinding
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding

/**
 * The door onboarding's connection step (ActCSDOnBoarding.showDoorConnection, after the door was
 * chosen from the scan results): connects to the chosen door over BLE and hands its MAC address
 * and firmware to the provisioning service (connectDoor). Once the door is BLE-onboarded the
 * Wi-Fi list opens; a failed connection shows the onboarding failure card, an expired birth
 * certificate the version-not-supported dialog.
 */
class DoorConnectionFragment : PriroBexFragment() {

    private val viewModel: PsCSDOnboardProductViewModel by activityViewModels()
    private var binding: FragCsdObProvLoaderBinding? = null

    /** The door's thing name when already known (the scan result's); null for a new door. */
    val thingName: String? by lazy { arguments?.getString("CONST_THING_NAME") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragCsdObProvLoaderBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.tvLoader?.text = getString(R.string.ob_provision_step_1)
        binding?.lpiLoader?.isIndeterminate = true
        observeLiveData(viewLifecycleOwner, viewModel.onboardingStatusState, false) { (state, _) ->
            val host = activity as? ActCSDOnBoarding ?: return@observeLiveData
            when (state) {
                ProvisioningState.BLE_ONBOARDED -> host.openWifiSelection(thingName, true, false, false)
                ProvisioningState.BLE_ERROR_EXPIRED_BIRTH_CERTIFICATE ->
                    host.showVersionNotSupportedDialog(bundleOf("ps_ble_mac_address" to viewModel.selectedDeviceState.value?.macAddress))
                ProvisioningState.BLE_ERROR_ONBOARDING, ProvisioningState.INVALID_PASSWORD -> host.showCSDOnboardingFailureCard()
                else -> Unit
            }
        }
        // A step shown again (back from the Wi-Fi list) connects anew.
        viewModel.connectDoor()
    }

    override fun onResume() {
        super.onResume()
        logEvent("csd_ob_door_connection", bundleOf("ps_product_type" to PsProductType.PRISANO.productIdentifier))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        fun newInstance(thingName: String?) = DoorConnectionFragment().apply {
            arguments = bundleOf("CONST_THING_NAME" to thingName)
        }
    }
}
