/*
 * Lets the user type a Wi-Fi SSID and password by hand during CSD onboarding. Every edit runs
 * validateInputs, which updates the error backgrounds and messages and returns true when an input
 * is invalid; the Connect button is enabled only when it returns false. The touched flags keep
 * empty-field errors hidden until the user has edited that field or is pressing Connect. Both
 * buttons hand clicks to WifiManualButtonAction: type 0 searches for networks and type 1 connects.
 * The connect path reads this fragment's binding, viewModel and listener directly.
 */
package app.csd.onboarding

import app.renrenia.PriroBexFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.addTextChangedListener
import app.ui.common.ViewBindingProperty
import extensions.animateVisibility
import extensions.fadeInWithDefaults
import extensions.fadeOutWithOptions
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragCsdObWifiManualNetworkNameBinding

class CsdObWifiManualNetworkFragment : CsdOnboardFragment() {

    companion object

    val binding: FragCsdObWifiManualNetworkNameBinding by
        ViewBindingProperty(this) { FragCsdObWifiManualNetworkNameBinding.inflate(layoutInflater) }
    /**
     * Assigned in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var listener: OnboardingStepListener

    /**
     * Becomes true on the first text change and never resets, so from then on an empty field shows
     * its error text.
     */
    private var ssidTouched = false
    private var passwordTouched = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val analyticProperties = getAnalyticsParams()
        logEvent("csd_ob_wifi_manual_network", analyticProperties)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the label once at start; the SSID watcher below refreshes it on every SSID change.
        updateImeActionLabel()

        binding.etWifiSSID.addTextChangedListener {
            updateImeActionLabel()
            validateInputs()
            // Set after the first validateInputs call, so updateConnectButton validates a second
            // time with the flag on. Clearing the field therefore shows the empty error on that
            // second pass.
            ssidTouched = true
            updateConnectButton()
        }

        binding.etWifiPasswordManual.addTextChangedListener {
            validateInputs()
            passwordTouched = true
            updateConnectButton()
        }

        // Type 0 selects the search action in WifiManualButtonAction.
        binding.btnSearchForNetworks.subscribeThrottledClicks(WifiManualButtonAction(this, 0))

        // Type 1 selects the connect action in WifiManualButtonAction.
        binding.btnConnect.subscribeThrottledClicks(WifiManualButtonAction(this, 1))
        // Besides showing the idle state, this runs validateInputs, so Connect starts disabled
        // when the fields are empty.
        setLoading(false)
        updateConnectButton()
    }

    private fun updateImeActionLabel() {
        val id = R.string.ps_csd_ob_wifi_connect_to_format
        val bestWiFiName = binding.etWifiSSID.text.toString()
        // Formats the resource with the current SSID and sets the result as the password field's
        // IME action label, with IME_ACTION_NONE as the action id.
        binding.etWifiPasswordManual.setImeActionLabel(getString(id, bestWiFiName), EditorInfo.IME_ACTION_NONE)
    }

    /**
     * Restores the password field's normal background and fades out its error text.
     */
    private fun showPasswordError() {
        binding.etWifiPasswordManual.setBackgroundResource(R.drawable.ps_account_input_bg_txt_color)
        binding.tvPasswordError.fadeOutWithOptions(false)
    }

    /**
     * Returns true when either input is invalid, so callers negate it. It also updates the error
     * UI for both fields each time it runs.
     */
    fun validateInputs(): Boolean {
        var isError = false

        val ssid = binding.etWifiSSID.text.toString()
        // An empty SSID always counts as an error. The message shows only after the user has
        // edited the field or while Connect is pressed, so a fresh screen has a disabled button
        // but no error text.
        if (ssid.isEmpty()) {
            if (binding.btnConnect.isPressed || ssidTouched) {
                binding.etWifiSSID.setBackgroundResource(R.drawable.ps_account_input_bg_error)
                binding.tvSsidError.text = getString(R.string.ps_csd_ob_wifi_ssid_error)
                binding.tvSsidError.fadeInWithDefaults()
            }
            isError = true
        } else if (ssid.length >= 32) {
            binding.etWifiSSID.setBackgroundResource(R.drawable.ps_account_input_bg_error)
            binding.tvSsidError.text = getString(R.string.ps_csd_ob_wifi_ssid_max_error)
            binding.tvSsidError.fadeInWithDefaults()
            isError = true
        } else {
            binding.etWifiSSID.setBackgroundResource(R.drawable.ps_account_input_bg_txt_color)
            binding.tvSsidError.fadeOutWithOptions(false)
        }

        val password = binding.etWifiPasswordManual.text.toString()

        if (password.isEmpty()) {
            if (binding.btnConnect.isPressed || passwordTouched) {
                binding.etWifiPasswordManual.setBackgroundResource(R.drawable.ps_account_input_bg_error)
                binding.tvPasswordError.text = getString(R.string.ps_csd_ob_wifi_password_error)
                binding.tvPasswordError.fadeInWithDefaults()
            }
            isError = true
        } else if (password.length < 8) {
            if (binding.btnConnect.isPressed || passwordTouched) {
                binding.etWifiPasswordManual.setBackgroundResource(R.drawable.ps_account_input_bg_error)
            } else {
                showPasswordError()
            }
            isError = true
        } else if (password.length > 63) {
            binding.etWifiPasswordManual.setBackgroundResource(R.drawable.ps_account_input_bg_error)
            binding.tvPasswordError.text = getString(R.string.ps_csd_ob_wifi_password_max_error)
            binding.tvPasswordError.fadeInWithDefaults()
            isError = true
        } else {
            showPasswordError()
        }
        return isError
    }

    fun setLoading(isLoading: Boolean) {
        binding.ivWifiIcon.animateVisibility(!isLoading, false)
        binding.ivProgress.animateVisibility(isLoading, false)
        binding.etWifiPasswordManual.isEnabled = !isLoading
        binding.etWifiSSID.isEnabled = !isLoading
        // Connect is enabled only when not loading and validateInputs reports no error.
        binding.btnConnect.isEnabled = !isLoading && !validateInputs()
    }

    private fun updateConnectButton() {
        binding.btnConnect.isEnabled = !validateInputs()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Same host lookup as the troubleshooting screen: the parent fragment first, then the
        // context, with a cast that throws if neither is an OnboardingStepListener.
        listener = parentFragment as? OnboardingStepListener ?: context as OnboardingStepListener
    }
}
