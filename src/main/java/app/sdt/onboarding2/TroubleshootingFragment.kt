/*
 * Shows the troubleshooting screen: a web view that is configured, kept hidden, and revealed after
 * half a second. The toolbar is hidden when the host is an OnboardingActivity. Both the close
 * button and the system back press report to the listener through onCloseTroubleshooting. Each
 * passes a finish flag read lazily from the fragment's arguments, which defaults to true.
 */
package app.sdt.onboarding2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.activity.OnBackPressedCallback
import databinding.FragSdtObTroubleshootingBinding
import onboarding.OnboardingActivity
import onboarding.OnboardingFragment
import extensions.hide
import extensions.onClick
import app.ui.common.ViewBindingProperty

class TroubleshootingFragment : OnboardingFragment() {

    lateinit var listener: TroubleshootingListener

    val binding: FragSdtObTroubleshootingBinding by ViewBindingProperty(this, FragSdtObTroubleshootingBinding::inflate)

    /**
     * The flag is evaluated once, on first access, through CloseOrArgsAction switch 1, so later
     * argument changes are not seen. The value is a Boolean typed as Any, hence the casts where it
     * is read.
     */
    val finishOnClose = lazy(CloseOrArgsAction(this, 1))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? TroubleshootingListener ?: context as TroubleshootingListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = binding.root

    override fun onResume() {
        super.onResume()
        logEvent("sdt_ob_troubleshooting")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.ibCloseButton.onClick(CloseOrArgsAction(this, 0))

        // The callback is registered with the view lifecycle owner, so it is removed along with
        // the view. While active, it replaces the default back handling with the same close report
        // that the button sends.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    listener.onCloseTroubleshooting(finishOnClose.value as Boolean)
                }
            })

        val activity = requireActivity()
        val onboardingActivity = activity as? OnboardingActivity
        onboardingActivity?.setToolbarHidden(true)

        // The page is shown after a fixed 500 ms delay, not when loading finishes. Because the
        // callback is posted on the view, it runs on the main thread.
        binding.webViewTroubleShooting.hide()
        binding.webViewTroubleShooting.getSettings().setJavaScriptEnabled(true)
        binding.webViewTroubleShooting.setWebChromeClient(WebChromeClient())
        binding.webViewTroubleShooting.getSettings().setDomStorageEnabled(true)
        binding.webViewTroubleShooting.setVerticalScrollBarEnabled(true)
        binding.webViewTroubleShooting.setWebViewClient(TroubleshootingWebViewClient(this))
        binding.webViewTroubleShooting.postDelayed({ onWebReady() }, 500)
    }

    private fun onWebReady() {
        binding.webViewTroubleShooting.visibility = View.VISIBLE
    }

    companion object
}
