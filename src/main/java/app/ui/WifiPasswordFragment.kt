/*
 * Base Wi-Fi credentials form for onboarding, showing either SSID and password or password only,
 * depending on hasSsidField, and forwarding input to the OnboardingEvents object from
 * getProvisioner. Button clicks send credentials or back requests to that object, and its state
 * LiveData drives the form in return: loading and enabled flags, errors, the cancel dialog, and
 * hand-off to the SelectionListener on success or network search. Subclasses supply the
 * provisioner, initViews and refreshState; refreshState runs on every resume because onResume is
 * final.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.widget.addTextChangedListener
import app.base2.BaseMqttActivity
import app.util3.OnboardingError
import extensions.animateVisibility
import extensions.fadeIn
import extensions.fadeOutGone
import extensions.fadeOutInvisible
import app.util3.observeLiveData
import app.util3.setErrorBackground
import extensions.setNormalBackground
import extensions.subscribeThrottledClicks
import app.ui.common.ViewBindingProperty
import app.dialog.AlertDialogBuilder
import net.rensatix.platform.databinding.FragCommonObWifiPasswordBinding
import onboarding.state.ConfirmCancelOnboarding
import onboarding.state.DefaultState
import onboarding.state.ErrorState
import onboarding.state.OnboardingEvents
import onboarding.state.SearchForNetworks
import onboarding.state.Submitting
import onboarding.state.Success

abstract class WifiPasswordFragment : InjectableFragment() {

    val binding: FragCommonObWifiPasswordBinding by ViewBindingProperty(this, FragCommonObWifiPasswordBinding::bind)

    lateinit var listener: SelectionListener

    abstract fun getProvisioner(): OnboardingEvents

    abstract fun hasSsidField(): Boolean

    abstract fun refreshState()

    abstract fun initViews()

    open fun isSearchEnabled(): Boolean = false

    abstract fun showDialog(alertDialogBuilder: AlertDialogBuilder)

    /**
     * Reverses what validateInputs and showPasswordError do when they flag a field: each checked
     * field gets setErrorBackground and its error label fades out.
     */
    fun clearErrors() {
        if (hasSsidField()) {
            setErrorBackground(edt = binding.etWifiSSID)
            binding.tvSsidError.fadeOutInvisible()
            setErrorBackground(edt = binding.etWifiPassword)
            binding.tvPasswordError.fadeOutInvisible()
        } else {
            setErrorBackground(edt = binding.etWifiPassword)
            binding.tvPasswordError.fadeOutInvisible()
        }
    }

    // Returns true when a required field is empty
    fun validateInputs(): Boolean {
        var hasErrors = false

        if (hasSsidField()) {
            if (binding.etWifiSSID.text.toString().isEmpty()) {
                if (binding.btnConnect.isPressed) {
                    setNormalBackground(edt = binding.etWifiSSID)
                    binding.tvSsidError.fadeIn()
                }
                hasErrors = true
            }
            if (binding.etWifiPassword.text.toString().isEmpty()) {
                if (binding.btnConnect.isPressed) {
                    showPasswordError()
                }
                hasErrors = true
            }
        } else {
            if (binding.etWifiPassword.text.toString().isEmpty()) {
                if (binding.btnConnect.isPressed) {
                    showPasswordError()
                }
                hasErrors = true
            }
        }

        return hasErrors
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is tried first, then the activity; the cast throws if neither
        // implements SelectionListener.
        listener = parentFragment as? SelectionListener ?: context as SelectionListener
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    final override fun onDestroyView() {
        // Emptied before super.onDestroyView, so the container is cleared while the view is still
        // in place.
        binding.flContainer.removeAllViews()
        super.onDestroyView()
    }

    final override fun onResume() {
        super.onResume()
        refreshState()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // With an SSID field the search button is always shown; without one it follows
        // isSearchEnabled, which defaults to false.
        if (hasSsidField()) {
            binding.tilWifiSSID.fadeIn()
            binding.tilWifiPassword.fadeIn()
            binding.btnSearchForNetworks.fadeIn()
        } else {
            binding.tilWifiSSID.fadeOutGone()
            binding.tilWifiPassword.fadeIn()
            binding.btnSearchForNetworks.animateVisibility(visible = isSearchEnabled())
        }

        initViews()

        // Both system back and btnBack end here, leaving navigation to the provisioner.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            getProvisioner().onBack()
        }

        viewLifecycleOwner.observeLiveData(getProvisioner().state, false) { state ->
            when (state) {
                // DefaultState restores exactly what Submitting disabled; the SSID field is
                // touched only when it is present.
                DefaultState.instance -> {
                    setLoading(false)
                    binding.btnConnect.isEnabled = true
                    binding.etWifiPassword.isEnabled = true

                    if (hasSsidField()) {
                        binding.etWifiSSID.isEnabled = true
                    }
                }
                is Submitting -> {
                    clearErrors()
                    setLoading(true)

                    if (hasSsidField()) {
                        binding.etWifiSSID.isEnabled = false
                    }
                    binding.etWifiPassword.isEnabled = false
                    binding.btnConnect.isEnabled = false
                }
                is ErrorState -> {
                    showError(state.errorState)
                }
                is ConfirmCancelOnboarding -> {
                    // The dialog is shown only from a BaseMqttActivity that is neither finishing
                    // nor destroyed; any other host drops this state silently.
                    val baseMqttActivity = activity as? BaseMqttActivity ?: return@observeLiveData
                    if (!baseMqttActivity.isDestroyed && !baseMqttActivity.isFinishing) {
                        baseMqttActivity.showDialog({
                                showDialog(alertDialogBuilder = this)
                            })
                    }
                }
                is Success -> {
                    // The provisioner is reset before the listener hears of success, along with
                    // the thing name and whether the form had an SSID field.
                    getProvisioner().onConfirmCancel()
                    listener.onNameChanged(this@WifiPasswordFragment, state.thingName, hasSsidField())
                }
                SearchForNetworks.instance -> {
                    // A search request resets the provisioner, then lets the listener leave this
                    // form.
                    getProvisioner().onConfirmCancel()
                    listener.onCancelled(this)
                }
                else -> {}
            }
        }


        binding.btnBack.subscribeThrottledClicks {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Re-checks on every edit; while the button is not pressed this only computes the result
        // and shows no labels.
        binding.etWifiSSID.addTextChangedListener { validateInputs() }
        binding.etWifiPassword.addTextChangedListener { validateInputs() }
        binding.btnConnect.subscribeThrottledClicks {
            // The button is disabled during Submitting.instance, so repeat clicks while a submission is in
            // flight send nothing. Any empty required field also blocks sending.
            if (binding.btnConnect.isEnabled && !validateInputs()) {
                if (hasSsidField()) {
                    getProvisioner().onSubmitCredentials(
                        binding.etWifiSSID.text.toString(),
                        binding.etWifiPassword.text.toString()
                    )
                } else {
                    // Without an SSID field, only the password is sent, through onNetworkSelected.
                    getProvisioner().onNetworkSelected(binding.etWifiPassword.text.toString())
                }
            }
        }

        binding.btnSearchForNetworks.subscribeThrottledClicks {
            // When search is off, this button acts like back.
            if (isSearchEnabled()) {
                listener.onDeleted(this)
            } else {
                getProvisioner().onBack()
            }
        }

        binding.etWifiPassword.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                scrollPageDown()
            }
        }

        // A click on a field that already has focus fires no focus change, so clicks also scroll.
        binding.etWifiPassword.subscribeThrottledClicks {
            scrollPageDown()
        }
    }

    private fun scrollPageDown(): Boolean {
        // Captured now, so the delayed block uses this binding instead of reading the property
        // again 300 ms later; the result says whether the block was queued.
        val formBinding = binding
        return formBinding.root.postDelayed({
            formBinding.root.pageScroll(View.FOCUS_DOWN)
        }, 300)
    }

    fun setLoading(isLoading: Boolean) {
        binding.pbLoading.animateVisibility(isLoading, false)
    }

    fun showPasswordError() {
        // Repeats the isPressed check, so every caller shares the same gate as validateInputs.
        if (binding.btnConnect.isPressed) {
            setNormalBackground(edt = binding.etWifiPassword)
            binding.tvPasswordError.fadeIn()
        }
    }

    /**
     * This undoes the Submitting.instance state: loading hidden, inputs re-enabled. Then the provisioner is
     * reset and the error passed to the listener.
     */
    open fun showError(errorState: OnboardingError) {
        setLoading(false)

        if (hasSsidField()) {
            binding.etWifiSSID.isEnabled = true
        }
        binding.etWifiPassword.isEnabled = true
        binding.btnConnect.isEnabled = true
        getProvisioner().onConfirmCancel()
        listener.onScheduleChanged(this, errorState, hasSsidField())
    }
}
