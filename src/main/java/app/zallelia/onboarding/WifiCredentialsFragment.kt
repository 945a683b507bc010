/*
 * Sets up the shared Wi-Fi password layout in one of two modes. With no network it asks for an
 * SSID and password; with a network it names that network and asks only for its password. The
 * network arrives as JSON in the arguments, is decoded lazily once, and whether the result is null
 * picks the mode. The overrides give the base class the provisioning view model as its
 * OnboardingEvents, a screen name to log, the view texts and a dialog whose positive button starts
 * provisioning without credentials.
 */
package app.zallelia.onboarding

import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.base2.logEvent
import app.dialog.AlertDialogBuilder
import net.rensatix.platform.data.models.gpsb.PsGpsbWifiNetwork
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel
import onboarding.state.OnboardingEvents
import net.rensatix.platform.databinding.FragCommonObWifiPasswordBinding

class WifiCredentialsFragment : HiltFragmentBase4() {
    private val viewModel by activityViewModels<PsGpsbProvisioningViewModel>()
    /**
     * Decoded on first access and then fixed, so every mode check below sees the same value.
     */
    private val network: PsGpsbWifiNetwork? by lazy {
        deserializeFromJson(arguments?.getString(Screen.ARGUMENT_WIFI_DEVICE))
    }

    override fun getProvisioner(): OnboardingEvents = viewModel

    /**
     * True only in manual mode, the one mode that needs an SSID.
     */
    override fun hasSsidField() = network == null
    override fun refreshState() {
        logEvent(screenName = if (hasSsidField()) "gpsb_ob_wifi_manual_network" else "gpsb_ob_wifi_password")
    }

    override fun initViews() {
        with(binding) {
            val titleText: String
            if (network == null) {
                titleText = getString(R.string.manual_network_header)
                // Only manual mode sets the SSID layout hint, password label and manual button
                // text; password mode keeps the layout's own values for them.
                ssidLayout.hint = getString(R.string.gpsb_wifi_credentials_section_header)
                ssidEditText.hint = getString(R.string.manual_network_hint)
                passwordLabel.text = getString(R.string.manual_network_field_password)
                subtitleText.text = getString(R.string.manual_network_steps)
                continueButton.text = getString(R.string.manual_network_continue_cta)
                manualButton.text = getString(R.string.gpsb_wifi_credentials_section_see_instructions_cta)
            } else {
                // A delegated property can't be smart cast, so the elvis yields a non-null copy;
                // the lazy value is fixed and non-null here, so the return is not taken.
                val value = network ?: return
                titleText = getString(R.string.wifi_credentials_header, value.wifiName)
                ssidEditText.hint = getString(R.string.wifi_credentials_password_placeholder)
                subtitleText.text = getString(R.string.wifi_credentials_reminder)
                continueButton.text = getString(R.string.wifi_credentials_continue_cta)
            }
            titleText.apply {
                titleLabel.text = this
                // The title also becomes the SSID field's IME action label, and the help button
                // gets its content description in both modes.
                ssidEditText.setImeActionLabel(this, EditorInfo.IME_ACTION_NONE)
                helpButton.contentDescription = getString(R.string.content_label_ellipsis_button)
            }
        }
    }

    override fun showDialog(dialog: AlertDialogBuilder) {
        dialog.setTitle(R.string.gpsb_wifi_credentials_dialog_title)
            .setMessage(R.string.gpsb_wifi_credentials_dialog_message)
            .setPositiveButton(R.string.gpsb_wifi_credentials_dialog_positive_button_text) { _, _ ->
                clickedSkipWifi()
            }.setNegativeButton(
                R.string.gpsb_wifi_credentials_dialog_negative_button_text,
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
    }

    /** Goes on without Wi-Fi credentials: waits for the base unit to come online as it is. */
    private fun clickedSkipWifi() {
        viewModel.startProvisioning()
    }

    companion object {
        /**
         * Provides a factory method to create new instances of the Add WiFi Credentials Fragment
         */
        internal fun newInstance(network: PsGpsbWifiNetwork?): WifiCredentialsFragment =
            WifiCredentialsFragment().also { fragment ->
                val extras = bundleOf(Screen.ARGUMENT_WIFI_DEVICE to network?.toJson())
                fragment.arguments = extras
            }
    }

// The views of the shared Wi-Fi password layout under the names this screen uses.
private val FragCommonObWifiPasswordBinding.ssidLayout get() = tilWifiSSID
private val FragCommonObWifiPasswordBinding.ssidEditText get() = etWifiSSID
private val FragCommonObWifiPasswordBinding.continueButton get() = btnConnect
private val FragCommonObWifiPasswordBinding.manualButton get() = btnSearchForNetworks
/**
 * helpButton is the layout's back button, so the content description set in initViews lands on it.
 */
private val FragCommonObWifiPasswordBinding.helpButton get() = btnBack
}
