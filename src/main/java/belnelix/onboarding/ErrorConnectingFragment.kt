/*
 * Shows the connection-failure screen and hands its back, retry and exit buttons to a listener.
 * onAttach resolves that listener from the parent fragment first and the host context second.
 * Because onAttach runs before onViewCreated, the listener is set by the time the click handlers
 * are wired.
 */
package belnelix.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.zallelia.connect.NavigationBackCallback
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks
import net.rensatix.platform.databinding.FragScfErrorConnectingBinding

/**
 * Error screen shown when connecting fails. Back, retry and exit are forwarded to the listener,
 * which is the parent fragment if it implements it, otherwise the host context.
 */
class ErrorConnectingFragment : HiltBaseScreenFragment() {

    val binding: FragScfErrorConnectingBinding by ViewBindingProperty(this, FragScfErrorConnectingBinding::inflate)

    lateinit var listener: ErrorConnectingFragmentListener


    override fun onAttach(context: Context) {
        super.onAttach(context)

        val parent = parentFragment
        // If neither the parent fragment nor the context implements the interface, the cast on
        // context throws ClassCastException during attach.
        listener = (parent as? ErrorConnectingFragmentListener) ?: (context as ErrorConnectingFragmentListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.apply {
            // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
            // it does not outlive this screen.
            addCallback(viewLifecycleOwner, NavigationBackCallback(25, this@ErrorConnectingFragment))
        }
        binding.btnBack.subscribeThrottledClicks { listener.onBackPressed() }
        binding.btnRetry.subscribeThrottledClicks { listener.onRetryPressed() }
        binding.btnExit.subscribeThrottledClicks { listener.onExitPressed() }
    }

    companion object
}
