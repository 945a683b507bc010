package app.lte.subscription

import subscription.SubscriptionErrorListener
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import app.dialog.PsButtonsDialogView
import app.subscription.OpenCheckingSubscription
import app.ui.common.ViewBindingProperty
import extensions.fadeOutInvisible
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragLteSubscriptionWebviewBinding
import net.rensatix.platform.viewmodels.lte.subscription.PsLteSubscriptionViewModel
import net.rensatix.platform.views.lte.subscription.ActLteSubscription
import viewmodel.base.ViewModelBase

class  LteSubscriptionWebviewFragment : ViewModelBase() {

    //region ViewModel & Binding
    private val viewModel by activityViewModels<PsLteSubscriptionViewModel>()

    /** The activity's subscription view model, as SubscriptionWebViewClient reads it. */
    val subscriptionViewModel: PsLteSubscriptionViewModel
        get() = viewModel
    val binding: FragLteSubscriptionWebviewBinding by ViewBindingProperty(this, FragLteSubscriptionWebviewBinding::inflate)

    /** The screen's views (the web view that loads the plan page). */
    fun requireBinding(): FragLteSubscriptionWebviewBinding = binding

    //endregion

    //region Member Variables & Arguments
    var listener: SubscriptionErrorListener? = null
    @JvmField val urlArgument: Lazy<String> = lazy {
        // Unlike the checking screen, this one needs the url. requireArguments() throws without
        // arguments, and !! throws when the key is missing.
        requireArguments().getString("CONST_ARG_URL")!!
    }

    private var dialog: Dialog? = null

    //endregion

    //region lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This is lateinit and assigned only here, so the fragment must be attached before
        // listener is read. A host without SubscriptionErrorListener makes the cast throw.
        listener = parentFragment as? SubscriptionErrorListener ?: context as SubscriptionErrorListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    /**
     * JavaScript is enabled on purpose below, so the lint warning is silenced.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Enable JavaScript
            webView.settings.javaScriptEnabled = true
            webView.webChromeClient = SubscriptionWebChromeClient(binding)

            // Enable local storage
            webView.settings.domStorageEnabled = true
            webView.isVerticalScrollBarEnabled = true

            // handle redirections
            webView.webViewClient = SubscriptionWebViewClient(binding, this@LteSubscriptionWebviewFragment)

            // load url after a short delay
            webView.postDelayed({ webView.loadUrl(urlArgument.value) }, WEBVIEW_LOAD_DELAY)
        }

        viewModel.collarErrorView.observe(viewLifecycleOwner) { viewEvent ->
            setupViewEventHandler(viewEvent)
        }

        binding.imgCloseButton.subscribeThrottledClicks({ handleBackOrCancel() })

        // Handle Back check is webview can go back, else navigate back
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back walks the webview history first. At the first page it raises a manual
                    // check event instead of leaving.
                    if (!binding.webView.canGoBack()) {
                        viewModel.collarError.postValue(
                            PsLteSubscriptionManualCheckEvent(),
                        )
                    } else {
                        binding.webView.goBack()
                    }
                }
            },
        )
    }

    //endregion

    //region Error Dialogs
    fun showRetryDialog(url: String) {
        binding.loadingProgress.fadeOutInvisible()

        // While dialog is set, later calls only hide the progress. Try again reloads the url
        // without clearing it; only continue resets it.
        if (dialog != null) {
            return
        }

        with(PsButtonsDialogView(requireContext())) {
            bindContent(
                getString(R.string.route_not_found_title),
                getString(R.string.route_not_found_message),
                getString(R.string.vendor_button_try_again),
                null,
                getString(R.string.vendor_button_continue),
            )
            setPrimaryClickListener { this@LteSubscriptionWebviewFragment.binding.webView.loadUrl(url) }
            setSecondaryClickListener {
                dialog = null
                handleBackOrCancel()
            }
            dialog = this.showDialog(false, true).also { alertDialog ->
                alertDialog.show()
            }
        }
    }

    //endregion

    fun handleBackOrCancel() {
        // A missing status counts as no active collar.
        val hasActiveCollar = viewModel.collarStatusView.value as Boolean? ?: false
        // With an active collar, OpenCheckingSubscription for its thingName goes to collarError.
        // Otherwise the host activity is cast and returns to setup.
        if (hasActiveCollar) {
            val collar = viewModel.selectedCollar
            val checkCollar = OpenCheckingSubscription(collar.thingName)
            viewModel.collarError.postValue(checkCollar)
        } else {
            (listener as ActLteSubscription).changeFragment(LteSubscriptionSetupFragment::class.java.name)
        }
    }

    /**
     * The screen's events: a collar to check opens the subscription check for it; the manual check
     * (back on the vendor's first page) checks the selected collar, or returns to setup without one.
     */
    fun setupViewEventHandler(viewEvent: Any?) {
        when (viewEvent) {
            is OpenCheckingSubscription -> (listener as ActLteSubscription).replaceFragment(
                LteSubscriptionCheckingFragment().apply {
                    arguments = android.os.Bundle().apply {
                        putString("CONST_ARG_URL", viewEvent.thingName)
                        putString("CONST_COLLAR_THING_NAME", viewEvent.thingName)
                    }
                }
            )
            is PsLteSubscriptionManualCheckEvent -> handleBackOrCancel()
        }
    }

    companion object {
        /** The retry dialog of [fragment] for [url] (the web view client's call on a failed load). */
        @JvmStatic
        fun showRetryDialog(fragment: LteSubscriptionWebviewFragment, url: String) = fragment.showRetryDialog(url)

        /**
         * This is the delay in milliseconds before the first loadUrl.
         */
        private const val WEBVIEW_LOAD_DELAY = 100L
    }
}
