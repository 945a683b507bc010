/*
 * Shows the debug options menu and turns taps on its four rows into DebugOptionAction calls, which
 * open an option group through the listener. onAttach must run before any tap, since the actions
 * read listener. It is resolved from the parent fragment first and otherwise from the host
 * context.
 */
package app.debug.options

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseFragment
import app.ui.binding.FragDebugOptionsBinding
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks

class DebugOptionsFragment : BaseFragment() {
    private val bindingProperty: ViewBindingProperty =
        ViewBindingProperty(this, FragDebugOptionsBinding::bind)
    private val binding: FragDebugOptionsBinding by bindingProperty

    lateinit var listener: DebugOptionsListener

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If neither the parent fragment nor the context implements DebugOptionsListener, the cast
        // throws ClassCastException at attach time.
        listener = (parentFragment as? DebugOptionsListener)
            ?: context as DebugOptionsListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Indices must match DebugOptionAction: 0 session, 1 BLE logs, 2 BelneLix, 3 door.
        binding.psrvSession.subscribeThrottledClicks(DebugOptionAction(this, 0))
        binding.psrvBleLogs.subscribeThrottledClicks(DebugOptionAction(this, 1))
        binding.psrvBelneLix.subscribeThrottledClicks(DebugOptionAction(this, 2))
        binding.psrvPrisaNo.subscribeThrottledClicks(DebugOptionAction(this, 3))
    }

    companion object
}
