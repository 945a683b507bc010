/*
 * Inflates the credentials sheet, routes its submit and dismiss clicks, and mirrors the
 * provisioner's state LiveData onto the sheet. A submit reads the text fields and calls the
 * provisioner. Each state it then publishes toggles the activity's busy indicator and the inputs,
 * and errors or success go to the host activity when it implements the matching listener. The
 * binding exists only from onCreateView to onDestroyView.
 */
package wifisetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import app.dialog.AlertDialogBuilder
import app.util3.clearActivityBusy
import app.util3.observeLiveData
import app.util3.setActivityBusy
import extensions.subscribeThrottledClicks
import flow.StepFragment
import net.rensatix.platform.databinding.FragScf3ObManualNetworkBinding
import onboarding.state.DefaultState
import onboarding.state.ErrorState
import onboarding.state.OnboardingEvents
import onboarding.state.Submitting
import onboarding.state.Success
import provisioning.ProvisioningResultListener
import ui.StepErrorListener

/**
 * Base of the litter box setup's network credentials sheet. With [hasSsidField] the network name
 * is typed too (a network entered by hand); otherwise only the password of the network picked in
 * the list is asked. Submit hands the values to [provisioner]; its state drives the sheet, and the
 * host activity hears the outcome (thing provisioned, or the step's error).
 */
abstract class WifiPasswordFragment : StepFragment() {

    private var viewBinding: FragScf3ObManualNetworkBinding? = null

    /**
     * Throws IllegalStateException outside that span, so call it only while the view exists.
     */
    fun getBinding(): FragScf3ObManualNetworkBinding =
        checkNotNull(viewBinding) { "Binding read outside the view lifecycle" }

    abstract val provisioner: OnboardingEvents

    abstract val hasSsidField: Boolean

    abstract fun refreshState()

    abstract fun initViews()

    /** Fills the exit confirmation that the dismiss buttons show. */
    abstract fun showDialog(dialog: AlertDialogBuilder)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragScf3ObManualNetworkBinding.inflate(inflater, container, false).also { viewBinding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // itself lives on.
        viewBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so subclasses re-read their state each time
        // the sheet returns.
        refreshState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        // The title row is shown only when the network name is typed by hand.
        binding.tvInputTitle.visibility = if (hasSsidField) View.VISIBLE else View.GONE
        initViews()

        binding.btnSubmit.subscribeThrottledClicks { submit() }
        binding.btnDismiss.subscribeThrottledClicks { confirmExit() }
        binding.ivDismiss.subscribeThrottledClicks { confirmExit() }

        // The cast is unchecked; a state of any other type reaches the empty else branch and
        // changes nothing.
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.observeLiveData(provisioner.state as LiveData<Any?>, false) { state ->
            when (state) {
                is Submitting -> {
                    setActivityBusy(true)
                    // Inputs stay disabled until an ErrorState or DefaultState arrives.
                    setInputEnabled(false)
                }
                is ErrorState -> {
                    clearActivityBusy()
                    setInputEnabled(true)
                    (activity as? StepErrorListener)?.onStepError(this, state.errorState, hasSsidField)
                }
                is Success -> {
                    // Success clears the busy indicator but leaves the inputs disabled, so no
                    // second submit can start.
                    clearActivityBusy()
                    (activity as? ProvisioningResultListener)?.onThingProvisioned(this, state.thingName, hasSsidField)
                }
                is DefaultState -> setInputEnabled(true)
                else -> {}
            }
        }
    }

    private fun setInputEnabled(enabled: Boolean) {
        with(getBinding()) {
            etNetworkName.isEnabled = enabled
            tvNetworkPassword.isEnabled = enabled
            btnSubmit.isEnabled = enabled
        }
    }

    private fun submit() {
        val binding = getBinding()
        // A null text becomes an empty string, so the provisioner never receives null.
        val password = binding.tvNetworkPassword.text?.toString().orEmpty()
        if (hasSsidField) {
            provisioner.onSubmitCredentials(binding.etNetworkName.text?.toString().orEmpty(), password)
        } else {
            provisioner.onNetworkSelected(password)
        }
    }

    private fun confirmExit() {
        // The builder is passed to showDialog before create, so the subclass sets the title and
        // buttons there.
        AlertDialogBuilder(requireContext()).also { showDialog(it) }.create().show()
    }
}
