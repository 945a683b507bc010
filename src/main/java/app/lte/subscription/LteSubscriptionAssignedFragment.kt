/*
 * Shows the screen that follows once a collar's subscription is in place; the setup and checking
 * flows both open it through getInstance. onAttach picks the listener, onCreateView returns the
 * inflated binding's root, and onViewCreated wires the button and a back handler once the view
 * exists.
 */
package app.lte.subscription

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.zallelia.connect.NavigationBackCallback
import app.lte.onboarding.BindingFactory
import app.ui.base.ScreenArgumentProvider
import app.ui.binding.ConstraintButtonBinding
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks
import viewmodel.base.ViewModelBase

class LteSubscriptionAssignedFragment : ViewModelBase() {

    var listener: AssignedListener? = null

    // Kind 11 inflates this screen as a ConstraintButtonBinding: its button is "let's go".
    private val binding: ConstraintButtonBinding by ViewBindingProperty(this, BindingFactory(11))

    companion object {
        fun getInstance(): LteSubscriptionAssignedFragment = LteSubscriptionAssignedFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing AssignedListener wins over the host; if neither
        // implements it, the cast of context throws.
        listener = (parentFragment as? AssignedListener) ?: (context as AssignedListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.button.subscribeThrottledClicks(
            ScreenArgumentProvider(25, this)
        )
        // Registered with viewLifecycleOwner, so the back callback is removed when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            NavigationBackCallback(17, this)
        )
    }
}
