/*
 * Collects the Wi-Fi password, and also the network name when the arguments carry no network, then
 * sends them through checkWifiAndSetupCollar. The activity-scoped view model is shared across
 * onboarding steps. Its connectionStatus switches the form between idle and progress or moves on
 * to the success or error step. Its isConnecting flag restores progress on a recreated view and
 * holds Back while sending.
 */
package belnelix.onboarding

import android.os.Bundle
import androidx.core.os.bundleOf
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import app.zallelia.connect.NavigationBackCallback
import app.ui.common.ViewBindingProperty
import extensions.fadeIn
import extensions.fadeOutInvisible
import extensions.fadeOutGone
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import dagger.hilt.android.AndroidEntryPoint
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.belnelix.PsModelWifiNetwork
import net.rensatix.platform.databinding.FragScfObWifiPasswordBinding
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding

@AndroidEntryPoint
class WifiPasswordFragment : BaseWifiFragment() {

    companion object {}

    val binding: FragScfObWifiPasswordBinding by ViewBindingProperty(this, FragScfObWifiPasswordBinding::inflate)
    val viewModel: PsScfOnboardViewModel by activityViewModels()

    /** Set once Continue has sent the network and password. */
    var submitted: Boolean = false

    /**
     * Read once from the arguments under the key from getParameter(); null means the user types
     * the network name by hand.
     */
    val wifiNetwork: PsModelWifiNetwork? by lazy {
        arguments?.getParcelableCompatX(getParameter())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        if (wifiNetwork != null) {
            val productIdentifier = PsProductType.BELNELIX.productIdentifier
            logEvent("scf_ob_wifi_password", bundleOf("ps_product_type" to productIdentifier))
        } else {
            val productIdentifier = PsProductType.BELNELIX.productIdentifier
            logEvent("scf_ob_wifi_manual_network", bundleOf("ps_product_type" to productIdentifier))
        }
    }

    /**
     * The back callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
     * and registered again with each new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? ActScfOnboarding)?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            NavigationBackCallback(28, this)
        )

        wifiNetwork?.let { wifiNetwork ->
            binding.tvTitle.text = getString(R.string.scf_wifi_tap_to_connect, wifiNetwork.wifiName)
            // With a known network the SSID field is made invisible rather than gone, and the
            // title names the network.
            binding.tilWifiSSID.fadeOutInvisible()
            binding.etWifiSSID.filters = arrayOf(InputFilter.LengthFilter(31))
        } ?: run {
            binding.tvTitle.text = getString(R.string.scf_wifi_setup_other_title)
        }

        // Passwords longer than 63 characters are cut off at input.
        binding.etWifiPassword.filters = arrayOf(InputFilter.LengthFilter(63))

        // Called only during setup, so in manual mode the password key label reflects the SSID
        // text present now, which is usually empty and gives scf_next.
        updateImeLabel()

        // SCANNED and ERROR hand off through the nullable listener; IDLE and PROGRESS only toggle
        // the form.
        viewLifecycleOwner.observeLiveData(viewModel.connectionStatus, false) { connectionState ->
            when (connectionState) {
                PsScfOnboardViewModel.ConnectionState.IDLE -> showIdleState()
                PsScfOnboardViewModel.ConnectionState.PROGRESS -> showProgressState()
                PsScfOnboardViewModel.ConnectionState.SCANNED -> listener?.moveToWifiSuccessfulFragment()
                PsScfOnboardViewModel.ConnectionState.ERROR -> listener?.moveToWifiErrorFragment()
            }
        }

        binding.btnBack.subscribeThrottledClicks { goBack() }

        // Both watchers rerun isFormValid, so typing in or clearing either field flips Continue at
        // once.
        binding.etWifiSSID.doAfterTextChanged { updateContinueState() }
        binding.etWifiPassword.doAfterTextChanged { updateContinueState() }
        binding.btnContinue.subscribeThrottledClicks { checkWifiAndSetupCollar() }

        // Restore state/UI if applicable
        if (viewModel.isConnecting) {
            showProgressState()
            viewModel.startFinishTimeout()
        }
    }

    /**
     * With a known network, the password key label is that network's name. Otherwise the SSID key
     * shows scf_next, and the password key shows scf_wifi_tap_to_connect with the typed name, so
     * an SSID of "Home" gives that string formatted with "Home".
     */
    private fun updateImeLabel() {
        wifiNetwork?.let {
            binding.etWifiPassword.setImeActionLabel(it.wifiName, EditorInfo.IME_ACTION_NONE)
        } ?: run {
            binding.etWifiSSID.setImeActionLabel(getString(R.string.scf_next), EditorInfo.IME_ACTION_NONE)

            val networkName = binding.etWifiSSID.text.toString().takeIf { it.isNotEmpty() }
            val label = networkName?.let {
                getString(R.string.scf_wifi_tap_to_connect, it)
            } ?: getString(R.string.scf_next)

            binding.etWifiPassword.setImeActionLabel(label, EditorInfo.IME_ACTION_NONE)
        }
    }

    /**
     * Back on the password step (NavigationBackCallback kind 28): ignored while the credentials are
     * being sent to the litter box; otherwise the activity goes back.
     */
    fun consumeBackPress(): Boolean = viewModel.isConnecting

    /**
     * Enables Continue without consulting isFormValid; the next edit of either field applies it
     * again.
     */
    fun showIdleState() {
        binding.tilWifiSSID.isEnabled = true
        binding.tilWifiPassword.isEnabled = true
        binding.btnContinue.isEnabled = true

        binding.ivWifiIcon.fadeIn()
        binding.ivProgress.fadeOutGone()
    }

    fun showProgressState() {
        binding.tilWifiSSID.isEnabled = false
        binding.tilWifiPassword.isEnabled = false
        binding.btnContinue.isEnabled = false

        binding.ivWifiIcon.fadeOutGone()
        binding.ivProgress.fadeIn()
    }

    private fun updateContinueState() {
        binding.btnContinue.isEnabled = isFormValid()
    }

    /**
     * A known network needs only a non-empty password; manual entry also needs a non-empty name,
     * so SSID "Lab" with an empty password gives false. There is no minimum length beyond one
     * character.
     */
    fun isFormValid(): Boolean = wifiNetwork?.let {
        binding.etWifiPassword.text.toString().length > 0
    } ?: run {
        binding.etWifiSSID.text.toString().length > 0 && binding.etWifiPassword.text.toString().length > 0
    }
}
