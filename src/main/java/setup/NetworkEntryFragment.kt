package setup

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.dialog.AlertDialogBuilder
import app.ui.WifiPasswordFragment
import net.rensatix.platform.R
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel
import onboarding.state.OnboardingEvents

/**
 * Wi-Fi credentials step of the LTE onboarding. Without a network name the user types the SSID
 * too (manual network); with one only its password is asked. The LTE provisioning view model
 * submits them, and ActLteOnboarding (SelectionListener) moves on.
 */
class NetworkEntryFragment : WifiPasswordFragment() {
    private val viewModel: PsLteProvisioningViewModel by activityViewModels()

    private val networkName: String? by lazy { arguments?.getString(ARG_NETWORK_NAME) }

    override fun getProvisioner(): OnboardingEvents = viewModel

    override fun hasSsidField(): Boolean = networkName == null

    override fun refreshState() {
        // The entry fields keep their own state; nothing is re-read on resume.
    }

    override fun initViews() {
        networkName?.let { binding.etWifiSSID.setText(it) }
    }

    override fun showDialog(alertDialogBuilder: AlertDialogBuilder) {
        with(alertDialogBuilder) {
            setTitle(R.string.gpsb_ob_status_exit_title)
            setMessage(R.string.gpsb_ob_status_exit_description)
            setPositiveButton(R.string.exit) { _, _ -> requireActivity().finish() }
            setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        }
    }

    companion object {
        const val ARG_NETWORK_NAME = "ARG_NETWORK_NAME"

        fun newInstance(networkName: String?) = NetworkEntryFragment().apply {
            arguments = Bundle().apply { putString(ARG_NETWORK_NAME, networkName) }
        }
    }
}
