/*
 * Shows the subscription intro step of LTE onboarding, with back and get-started buttons plus a
 * swipe area. onAttach resolves the listener, and the SubscriptionIntroCallback instances created
 * in onViewCreated call it. Button presses go through throttledClick.
 */
package app.lte.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.zallelia.onboarding.OnboardingSwipeListener
import app.ui.common.ViewBindingProperty
import app.util3.throttledClick
import net.rensatix.platform.databinding.FragLteObSubscriptionIntroBinding
import viewmodel.base.ViewModelBase

class SubscriptionIntroFragment() : ViewModelBase() {
    /**
     * Must be set in onAttach before any button callback runs, because SubscriptionIntroCallback
     * reads it.
     */
    lateinit var listener: SubscriptionListener
    private val binding: FragLteObSubscriptionIntroBinding by ViewBindingProperty(this, FragLteObSubscriptionIntroBinding::inflate)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment is preferred over the host context; if neither implements
        // SubscriptionListener, the cast throws.
        listener = parentFragment as? SubscriptionListener ?: context as SubscriptionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Kind 0 navigates back; kind 1 opens collar setup.
        binding.btnBack.throttledClick(SubscriptionIntroCallback(this, 0))
        binding.btnGetStarted.throttledClick(SubscriptionIntroCallback(this, 1))
        // Touches on this target go to OnboardingSwipeListener, which receives this fragment and
        // its context.
        binding.touchTarget.setOnTouchListener(OnboardingSwipeListener(6, this, requireContext()))
    }

    companion object {
        fun newInstance() = SubscriptionIntroFragment()
    }
}
