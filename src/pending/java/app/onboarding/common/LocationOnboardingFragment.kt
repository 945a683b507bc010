package app.onboarding.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseDialogFragment
import app.ui.binding.LocationOnboardingBinding
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks

abstract class LocationOnboardingFragment : BaseDialogFragment() {

    val binding: LocationOnboardingBinding by ViewBindingProperty(this, BindingInflater(2))


    abstract fun refreshState()

    abstract fun setupViews()

    var listener: ItemActionListener? = null

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener assigned before attach is kept. Otherwise the parent fragment is preferred
        // over the host context, and it stays null if neither implements ItemActionListener.
        if (listener == null) {
            // Find the listener in the parent fragment, else in the context
            val targetFragment = parentFragment as? ItemActionListener

            listener = targetFragment ?: context as? ItemActionListener
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view comes from the binding delegate, so the inflater and container are not used
        // here.
        return binding.root
    }

    final override fun onResume() {
        super.onResume()
        // Runs on every resume, so state changed while the screen was away is picked up again.
        refreshState()
    }
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        binding.btnEnable.subscribeThrottledClicks(NavigationAction(this, 0))
        binding.btnNotRightNow.subscribeThrottledClicks(NavigationAction(this, 1))
        return
    }
}
