/*
 * Shows a Wi-Fi failure screen for either invalid credentials or a connection error. newInstance
 * stores the state, thing name and selected BLE device as arguments, and the lazy properties get
 * state, device and thing name from FragmentArgumentProvider indices 2, 0 and 1 on first use. The
 * action button passes the state to the host's handleViewState, while back presses go to
 * StatusBackCallback, which reads wifiState and thingName from this fragment. buildArgs assembles
 * the analytics bundle logged on each resume.
 */
package app.csd.onboarding

import app.renrenia.PriroBexFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.binding.ImageTextBinding
import app.activity.feed.BleDeviceModel
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import app.ui.common.ViewBindingProperty

class WifiStatusFragment : PriroBexFragment() {

    val binding: ImageTextBinding by ViewBindingProperty(this, ImageTextBinding::bind)
    lateinit var listener: OnboardingHost
    /**
     * Whatever index 2 returns must be a WifiStatusState or the cast throws on first access.
     */
    val wifiState: WifiStatusState by lazy { FragmentArgumentProvider(this, 2).invoke() as WifiStatusState }
    val deviceInfo: BleDeviceModel? by lazy { FragmentArgumentProvider(this, 0).invoke() as BleDeviceModel? }
    val thingName: String? by lazy { FragmentArgumentProvider(this, 1).invoke() as String? }

    /**
     * The parent fragment is preferred as host; otherwise the activity must implement
     * OnboardingHost.
     */
    override fun onAttach(context: Context) { super.onAttach(context); listener = (parentFragment as? OnboardingHost ?: context as OnboardingHost) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onResume() {
        super.onResume()
        // States other than these two log no page view.
        when (wifiState) {
            is InvalidCredentialsState -> trackPage("csd_ob_wifi_invalid_credentials", buildArgs())
            is ConnectErrorState -> trackPage("csd_ob_error_connecting", buildArgs())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, StatusBackCallback(this))

        binding.btnAction.setOnClickListener { listener.handleViewState(this, wifiState, thingName) }

        // Binding the state to a local allows the smart cast needed to read isManualNetwork.
        when (val state = wifiState) {
            is InvalidCredentialsState -> {
                binding.ivStatus.setImageResource(R.drawable.ic_csd_ob_wifi_alert)
                // Manual networks get their own title and description and a try-again label
                // instead of retry.
                if (state.isManualNetwork) {
                    binding.tvTitle.setText(R.string.ob_wifi_invalid_manual_network_title)
                    binding.tvDescription.setText(R.string.ob_wifi_invalid_manual_network_desc)
                    binding.btnAction.setText(R.string.common_label_try_again)
                } else {
                    binding.tvTitle.setText(R.string.ob_wifi_invalid_credentials_title)
                    binding.tvDescription.setText(R.string.ob_wifi_invalid_credentials_desc)
                    binding.btnAction.setText(R.string.common_label_retry)
                }
            }
            is ConnectErrorState -> {
                binding.ivStatus.setImageResource(R.drawable.ic_csd_ob_wifi_alert)
                binding.tvTitle.setText(R.string.ob_error_connecting_title)
                binding.tvDescription.setText(R.string.ob_error_connecting_desc)
                binding.btnAction.text = getString(R.string.common_let_s_try_again)
            }
        }
    }

    /**
     * Thing name, firmware version and MAC address may each be null; bundleOf stores the null
     * value instead of dropping the key.
     */
    fun buildArgs(): Bundle = bundleOf(
        "ps_product_type" to PsProductType.PRISANO.productIdentifier,
        "ps_thing_name" to thingName,
        "ps_ble_fw_version" to deviceInfo?.fwVersion,
        "ps_ble_mac_address" to deviceInfo?.macAddress
    ).also {
        // The explicit cast is needed because a delegated property such as wifiState cannot be
        // smart cast.
        if (wifiState is InvalidCredentialsState) it.putBoolean("ps_setup_wifi_manual", (wifiState as InvalidCredentialsState).isManualNetwork)
    }

    companion object {
        fun newInstance(viewState: WifiStatusState, thingName: String?, device: BleDeviceModel?): WifiStatusFragment =
            WifiStatusFragment().apply {
                // bundleOf throws IllegalArgumentException if viewState or device is of a type a
                // Bundle cannot hold.
                arguments = bundleOf(
                    "args_view_state" to viewState,
                    "CONST_THING_NAME" to thingName,
                    "args_selected_device" to device
                )
            }
    }
}
