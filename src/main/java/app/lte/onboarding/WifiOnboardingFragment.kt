package app.lte.onboarding

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.base2.DialogActionListener
import app.dialog.AlertDialogBuilder
import app.ui.WifiPasswordFragment
import app.util3.getParcelableFromBundle
import net.rensatix.platform.R
import net.rensatix.platform.data.models.wifi.PsWifiNetwork
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel
import onboarding.state.OnboardingEvents

/** How the LTE onboarding builds its Wi-Fi credentials step. */
interface SettingsCompanion {
    fun newInstance(network: PsWifiNetwork?): WifiOnboardingFragment
}

/**
 * Wi-Fi credentials step of the LTE onboarding for the network chosen in ARGS_NETWORK: only its
 * password is asked; with no network the user types the SSID too. The LTE provisioning view model
 * submits them. Leaving asks first (DialogActionListener 9 closes the onboarding).
 */
class WifiOnboardingFragment : WifiPasswordFragment() {
    private val viewModel: PsLteProvisioningViewModel by activityViewModels()

    private val network: PsWifiNetwork? by lazy {
        requireArguments().getParcelableFromBundle("ARGS_NETWORK", PsWifiNetwork::class.java)
    }

    override fun getProvisioner(): OnboardingEvents = viewModel

    override fun hasSsidField(): Boolean = network == null

    override fun refreshState() {
        // The entry fields keep their own state; nothing is re-read on resume.
    }

    override fun initViews() {
        network?.let { binding.etWifiSSID.setText(it.wifiName) }
    }

    override fun showDialog(alertDialogBuilder: AlertDialogBuilder) {
        with(alertDialogBuilder) {
            setTitle(R.string.gpsb_ob_status_exit_title)
            setMessage(R.string.gpsb_ob_status_exit_description)
            setPositiveButton(R.string.exit, DialogActionListener(9, this@WifiOnboardingFragment))
            setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        }
    }

    companion object : SettingsCompanion {
        override fun newInstance(network: PsWifiNetwork?) = WifiOnboardingFragment().apply {
            arguments = Bundle().apply { putParcelable("ARGS_NETWORK", network) }
        }
    }
}
