/*
 * Collects Wi-Fi credentials in one of two modes, chosen by whether the shared view model already
 * holds a selected network: password only, or SSID plus password. Text watchers on both fields
 * recompute hasRequiredInput to enable Continue, which hands off to
 * onboarding().onWifiPasswordAction(). Setup and connect results are observed from the view model.
 * Each one toggles the loading state, then either advances the onboarding Wi-Fi state or shows the
 * error.
 */
package app.selretra.onboarding

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import app.ui.binding.WifiPasswordBinding
import app.ui.common.ViewBindingProperty
import extensions.animateVisibility
import extensions.fadeOutWithOptions
import app.util3.observeCommon
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.belnelix.PsModelWifiNetwork

/**
 * Asks for the password of the selected Wi-Fi network, or for SSID and password
 * when no network was selected.
 */
class WifiPasswordFragment : InjectedScreenFragment() {

    val binding: WifiPasswordBinding by ViewBindingProperty(this, WifiPasswordBinding::inflate)

    /**
     * Read on first access and then cached by lazy, so later changes to selectedNetwork do not
     * switch this screen's mode.
     */
    private val network: PsModelWifiNetwork? by lazy { viewModel.selectedNetwork.value }

    /**
     * Example: with a selected network, typing "a" as the password enables Continue even though
     * the SSID is empty. Without a selected network, both fields need at least one character.
     */
    val hasRequiredInput
        get() = when {
            network != null -> binding.etWifiPassword.text.toString().length > 0
            else -> binding.etWifiSSID.text.toString().length > 0 && binding.etWifiPassword.text.toString().length > 0
        }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = binding.root

    override fun onResume() {
        super.onResume()
        // Each resume logs a different event for each mode, tagged with the SelreTra product
        // identifier.
        if (network != null) {
            logEvent(
                "smf_ob_wifi_password",
                mapOf("ps_product_type" to PsProductType.SELRETRA.productIdentifier)
            )
        } else {
            logEvent(
                "smf_ob_wifi_manual_network",
                mapOf("ps_product_type" to PsProductType.SELRETRA.productIdentifier)
            )
        }
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        if (network != null) {
            binding.tvWifiTitle.text = getString(
                R.string.wf_enter_network_password_ssid,
                viewModel.selectedNetwork.value?.wifiName ?: ""
            )
            // The SSID field is faded out in selected-network mode, and its 31-character cap is
            // applied only in this branch.
            binding.tilWifiSSID.fadeOutWithOptions()
            binding.etWifiSSID.setFilters(arrayOf(InputFilter.LengthFilter(31)))
        } else {
            binding.tvWifiTitle.text = getString(R.string.wf_enter_network_password)
        }
        // Password input is capped at 63 characters.
        binding.etWifiPassword.setFilters(arrayOf(InputFilter.LengthFilter(63)))

        // This runs once, so in manual mode the password label uses whatever SSID text exists at
        // view creation, not later edits.
        updateImeActionLabels()
        binding.etWifiSSID.addTextChangedListener { binding.btnContinue.isEnabled = hasRequiredInput }
        binding.etWifiPassword.addTextChangedListener {binding.btnContinue.isEnabled = hasRequiredInput }

        binding.btnContinue.subscribeThrottledClicks { onboarding().onWifiPasswordAction() }

        viewLifecycleOwner.observeCommon(getViewModel().wifiSetupResult, false) {
            setLoading(it.success)
            if (it.success) {
                onboarding().updateWifiSetupState()
            } else {
                showError(it.error)
            }
        }
        viewLifecycleOwner.observeCommon(getViewModel().wifiConnectResult, false) {
            setLoading(it.success)
            if (it.success) {
                onboarding().updateWifiSetupState()
            } else {
                showError(it.error)
            }
        }
    }

    private fun updateImeActionLabels() {
        if (network != null) {
            // The network's wifiName becomes the IME action label, with action id 1.
            binding.etWifiPassword.setImeActionLabel(network!!.wifiName, 1)
        } else {
            binding.etWifiSSID.setImeActionLabel(
                    getString(R.string.wf_manual_enter_ssid),
                    1
            )
            val ssid = binding.etWifiSSID.text.toString().takeIf { it.isNotEmpty() }
            binding.etWifiPassword.setImeActionLabel(
                    if (ssid != null)
                        getString(R.string.wf_enter_network_password_ssid, ssid)
                    else
                        getString(R.string.wf_enter_network_password),
                    1
            )
        }
    }

    /**
     * While loading, this shows the progress view, hides the Wi-Fi icon and disables both fields
     * and Continue. Passing false re-enables Continue regardless of hasRequiredInput.
     */
    fun setLoading(loading: Boolean) {
        binding.ivWifiIcon.animateVisibility(!loading, !loading)
        binding.ivProgress.animateVisibility(loading, loading)
        binding.etWifiSSID.setEnabled(!loading)
        binding.etWifiPassword.setEnabled(!loading)
        binding.btnContinue.setEnabled(!loading)
    }

    companion object
}
