/*
 * Asks for the password of the Wi-Fi network passed in the arguments and checks its length as the
 * user types and when Connect is pressed. validatePassword both reports whether the text is
 * invalid and updates the field's border and error message. setConnecting switches between the
 * icon and the progress view, locks the field and recomputes the Connect button from
 * validatePassword. A valid Connect press sends the password to the activity-scoped view model's
 * connectWifi and then calls retryNetworkSetup on the host activity.
 */
package app.csd.onboarding

import app.renrenia.PriroBexFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel
import app.ui.common.ViewBindingProperty
import extensions.animateVisibility
import extensions.fadeInWithDefaults
import extensions.fadeOutWithOptions
import app.util3.getParcelableFromBundle
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.prirobex.PsCSDWifiNetwork
import net.rensatix.platform.databinding.FragCsdObWifiInputPasswordBinding
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding

class WifiPasswordFragment : PriroBexFragment() {

    private val binding: FragCsdObWifiInputPasswordBinding by ViewBindingProperty(this, FragCsdObWifiInputPasswordBinding::inflate)
    /**
     * Resolved on first use in onViewCreated; missing arguments or a missing "args_network" entry
     * throw there.
     */
    private val networkArgs: PsCSDWifiNetwork by lazy {
        arguments?.getParcelableFromBundle(
            "args_network",
            PsCSDWifiNetwork::class.java
        )!!
    }

    lateinit var listener: WifiPasswordListener
    /**
     * Set on the first text change and never reset here. validatePassword uses it so an untouched,
     * empty field shows no error until the user types or presses Connect.
     */
    internal var passwordEdited = false
    /** Set while a connect request for the typed password is running. */
    private var isConnecting = false
    private val viewModel: PsCSDOnboardProductViewModel by activityViewModels()

    /** The screen's analytics parameters: the door's product type. */
    private val analyticsBundle: Bundle
        get() = bundleOf("ps_product_type" to PsProductType.PRISANO.productIdentifier)

    /** Runs [block] only while the fragment is added, so a late text change touches no detached view. */
    private fun runIfAdded(block: () -> Unit) {
        if (isAdded) block()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Uses the parent fragment if it implements WifiPasswordListener, otherwise the host
        // context; the cast throws if neither does.
        listener = parentFragment as? WifiPasswordListener
            ?: context as WifiPasswordListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onResume() {
        super.onResume()
        logEvent("csd_ob_wifi_password", analyticsBundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitle.text = getString(R.string.msg_please_enter_wifi_password, networkArgs.wifiName)

        binding.etWifiPassword.run {
            // Uses the title text as the keyboard's action label, with IME_ACTION_NONE as the
            // action id.
            setImeActionLabel(binding.tvTitle.text, EditorInfo.IME_ACTION_NONE)

            doAfterTextChanged {
                passwordEdited = true
                runIfAdded {
                    // Connect follows the password: on only while it is valid.
                    binding.btnConnect.isEnabled = !isConnecting && !validatePassword()
                }
            }
        }

        binding.btnConnect.subscribeThrottledClicks {
            // Resets to the idle state first, so the field is unlocked and the error display is
            // refreshed before validating.
            isConnecting = false
            setConnecting(false)

            if (!validatePassword()) {
                isConnecting = true
                setConnecting(true)
                // Sends the text as typed. The cast to ActCSDOnBoarding throws if the listener is
                // some other WifiPasswordListener.
                viewModel.connectWifi(binding.etWifiPassword.text.toString())
                (listener as ActCSDOnBoarding).retryNetworkSetup(/* networkSelected = */ false, /* isOpen = */ false)
            }
        }

        // Sets the starting state. With an empty, unedited field, validatePassword shows no error
        // and returns true, so Connect starts disabled.
        setConnecting(false)
    }

    // Returns true while the password is invalid, updating the error state.
    private fun validatePassword(): Boolean = when (binding.etWifiPassword.text.toString().length) {
        0 -> {
            // isPressed is true only during the touch that triggers Connect, so the empty-field
            // error appears on a press or after any edit.
            if (binding.btnConnect.isPressed || passwordEdited) {
                binding.etWifiPassword.setBackgroundResource(R.drawable.sign_in_edit_text_background_warning_border)
                binding.tvPasswordError.text = getString(R.string.msg_password_not_empty)
                binding.tvPasswordError.fadeInWithDefaults()
            }
            true
        }
        in 0..7 -> {
            if (!binding.btnConnect.isPressed && !passwordEdited)
                resetPasswordError()
            else
                binding.etWifiPassword.setBackgroundResource(R.drawable.sign_in_edit_text_background_warning_border)

            true
        }
        in 64..Int.MAX_VALUE -> {
            // Covers 64 characters or more. The only valid range is 8 to 63, which falls to the
            // else branch.
            binding.etWifiPassword.setBackgroundResource(R.drawable.sign_in_edit_text_background_warning_border)
            binding.tvPasswordError.text = getString(R.string.csd_ob_ssid_j2_password_error)
            binding.tvPasswordError.fadeInWithDefaults()
            true
        }
        else -> {
            resetPasswordError()
            false
        }
    }

    /**
     * The parameter shadows the isConnecting field, so only the UI changes here and the click
     * handler sets the field itself.
     */
    private fun setConnecting(isConnecting: Boolean) {
        binding.ivWifiIcon.animateVisibility(!isConnecting, false)
        binding.ivProgress.animateVisibility(isConnecting, false)
        binding.etWifiPassword.isEnabled = !isConnecting
        binding.btnConnect.isEnabled = !isConnecting && !validatePassword()
    }

    /**
     * Restores the normal border and fades the message out; the message text is left as it was.
     */
    private fun resetPasswordError() {
        binding.etWifiPassword.setBackgroundResource(R.drawable.sign_in_edit_text_background_border)
        binding.tvPasswordError.fadeOutWithOptions(false)
    }

    companion object

}
