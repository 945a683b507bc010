/*
 * Shows a progress screen while the view model checks the LTE subscription for the URL argument,
 * then hands the outcome to a CheckingListener host. onAttach must set the listener before any
 * state arrives. onViewCreated swallows back, wires the observer and buttons, and starts the
 * check. Success asks the host for the next vendor. An inactive or last-timeout result opens the
 * web view, and no collars returns to setup. Any other error shows a single retry dialog, which
 * re-runs the check.
 */
package app.lte.subscription

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import app.dialog.PsButtonsDialogView
import app.ui.common.ViewBindingProperty
import app.util3.fadeInVisible
import extensions.fadeOutInvisible
import app.util3.fadeVisibleGone
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragLteSubscriptionCheckingBinding
import net.rensatix.platform.viewmodels.lte.subscription.PsLteSubscriptionCheckingViewModel
import viewmodel.base.ViewModelBase
import app.subscription.CheckingStatus as PsLteSubscriptionCheckingViewState

class  LteSubscriptionCheckingFragment : ViewModelBase() {

    //region ViewModel & Binding
    val viewModel by viewModels<PsLteSubscriptionCheckingViewModel>()
    val binding: FragLteSubscriptionCheckingBinding by ViewBindingProperty(this, FragLteSubscriptionCheckingBinding::inflate)

    //endregion

    //region Arguments
    private val urlArgument: String by lazy {
        // A missing argument becomes an empty string, and that empty string is what
        // checkSubscription and onOpenWebviewFragment then receive.
        arguments?.getString("CONST_ARG_URL") ?: ""
    }

    //endregion

    var listener: CheckingListener? = null
    /**
     * Non-null while a retry dialog is open, so a second one is never stacked on top.
     */
    var dialog: Dialog? = null


    //region Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred over the host context. If neither implements
        // CheckingListener, the cast throws at attach time.
        listener = parentFragment as? CheckingListener ?: context as CheckingListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //region OnBackPressed Callback
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is enabled and tied to viewLifecycleOwner, so back is consumed for
                // as long as the view exists.
                override fun handleOnBackPressed() {
                    // Back is ignored on this screen
                    return
                }
            },
        )
        //endregion

        viewModel.liveState.observe(viewLifecycleOwner) { state -> SetupStateHandler(1, this).invoke(state) }

        // Listen to view events
        binding.btnContinue.subscribeThrottledClicks(CheckingFragmentAction(this, 0))
        binding.ivClose.subscribeThrottledClicks(CheckingFragmentAction(this, 1))

        // Check the subscription status on this collar
        viewModel.checkSubscription(urlArgument)
    }

    //endregion

    //region Error Dialogs
    private fun showRetryDialog(vendorUrl: String) {
        // The progress bar is hidden even when a dialog is already open.
        binding.pb.fadeOutInvisible()
        // While a dialog is open, later error states only hide the progress bar.
        if (dialog != null) {
            return
        }
        with(
            PsButtonsDialogView(requireContext()).also {
                it.bindContent(
                    getString(R.string.lte_subscription_title_error),
                    getString(R.string.lte_subscription_checking_error_message),
                    getString(R.string.vendor_button_try_again),
                    "",
                    getString(R.string.cancel),
                )

                it.setPrimaryClickListener {
                    // Clearing dialog before re-checking lets the next failure open a fresh
                    // dialog.
                    dialog = null
                    viewModel.checkSubscription(vendorUrl)
                }
                it.setSecondaryClickListener {
                    // Cancel only clears the reference, so the screen stays on progress-free view.
                    dialog = null
                }
            },
        ) {
            // The dialog is stored so the guard above sees it.
            dialog = showDialog(false, true).also { it.show() }
        }
    }

    //endregion

    private fun setupStateHandler(state: PsLteSubscriptionCheckingViewState?) {
        // Every state, including null, first hides the progress bar and shows the close button.
        binding.pb.fadeVisibleGone()
        binding.ivClose.fadeInVisible()

        // The when has no else, so a state that is neither success nor error gets only the view
        // changes above.
        when (state) {
            is PsLteSubscriptionCheckingSuccess -> {
                listener?.onRegisterNextVendor()
            }

            is PsLteSubscriptionCheckingError -> {
                when (state.type) {
                    // Pet collar has no active subscription
                    is PsLteSubscriptionCheckingPetInactiveState,
                    is PsLteSubscriptionCheckingTimeoutLastState,
                    -> {
                        // Both cases open the web view with the original URL argument.
                        listener?.onOpenWebviewFragment(urlArgument)
                    }

                    // Cannot get subscription status after # of retries, show the retry dialog
                    is PsLteSubscriptionCheckingTimeoutMaxState ->
                        showRetryDialog(urlArgument)

                    // No collars detected at all, going back to setup
                    is PsLteSubscriptionCheckingNoCollarsState -> {
                        // Only the class name is passed, and the host builds and swaps the
                        // fragment itself.
                        listener?.onChangeFragment(LteSubscriptionSetupFragment::class.java.name)
                    }

                    // Checking (or API call) failed, show the retry dialog
                    else ->
                        showRetryDialog(urlArgument)
                }
            }
        }
    }

    companion object
}
