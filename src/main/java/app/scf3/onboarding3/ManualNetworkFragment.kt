/*
 * A Wi-Fi password sheet for SCF3 provisioning, built on WifiPasswordFragment and backed by the
 * activity-scoped provisioning view model. The ARGS_NETWORK argument sets one of two modes. With
 * no network, the sheet asks for a network name and password. With a network, it asks only for
 * that network's password, and the title includes the network's name. All texts come from string
 * resources, and the confirm dialog gets its title, message and buttons here.
 */
package app.scf3.onboarding3

import app.base2.DialogActionListener
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import app.dialog.AlertDialogBuilder
import app.renrenia.DismissOnClickListener
import net.rensatix.platform.data.models.wifi.PsWifiNetwork
import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel
import onboarding.state.OnboardingEvents as WifiProvisioningViewModel
import wifisetup.WifiPasswordFragment

class ManualNetworkFragment : WifiPasswordFragment() {
    private val viewModel: PsScf3ProvisioningViewModel by activityViewModels()
    /**
     * Read once on first access from the ARGS_NETWORK argument (null for a network typed by hand).
     */
    private val selectedNetwork: PsWifiNetwork? by lazy { requireArguments().getParcelable<PsWifiNetwork>("ARGS_NETWORK") }
    override val provisioner: WifiProvisioningViewModel get() = viewModel
    /**
     * The SSID field appears only in the hand-typed mode, when no network was passed.
     */
    override val hasSsidField: Boolean get() = selectedNetwork == null

    override fun refreshState() {}

    override fun initViews() {
        with(getBinding()) {
            val title: String
            if (selectedNetwork == null) {
                title = getString(2131954184)
                tvInputTitle.hint = getString(2131954183)
                tvNetworkPassword.hint = getString(2131954180)
                tvNetworkTitle.text = getString(2131954182)
                tvNetworkInfo.text = getString(2131954179)
                btnSubmit.text = getString(2131954178)
                btnDismiss.text = getString(2131954181)
            } else {
                val network = selectedNetwork ?: return
                title = getString(2131954194, network.wifiName)
                tvNetworkPassword.hint = getString(2131954193)
                tvNetworkInfo.text = getString(2131954192)
                btnSubmit.text = getString(2131954187)
            }
            tvBottomSheetTitle.text = title
            // The title also serves as the password field's IME action label, paired with
            // IME_ACTION_NONE.
            tvNetworkPassword.setImeActionLabel(title, EditorInfo.IME_ACTION_NONE)
            ivDismiss.contentDescription = getString(2131952518)
        }
    }

    override fun showDialog(dialog: AlertDialogBuilder) {
        with(dialog) {
            setTitle(2131954191)
            setMessage(2131954190)
            // The positive button reports back to this fragment through DialogActionListener.
            setPositiveButton(2131954189, DialogActionListener(13, this@ManualNetworkFragment))
            setNegativeButton(2131954188, DismissOnClickListener(22))
        }
    }

    companion object
}
