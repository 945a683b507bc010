/*
 * Shows an onboarding overview screen with back and skip buttons and a swipe area, and logs an
 * analytics event on every resume. The listener comes from the parent fragment when that fragment
 * implements OnboardingListener, and from the host context otherwise. Both button handlers cast
 * that listener to ActLteOnboarding.
 */
package app.lte.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.logEventFor
import app.ui.binding.ScrollBackButtonSwipeBinding
import app.zallelia.onboarding.OnboardingSwipeListener
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding
import extensions.subscribeThrottledClicks
import viewmodel.base.ViewModelBase

class OverviewFragment: ViewModelBase() {
    lateinit var listener: OnboardingListener
    /**
     * BindingFactory(4) builds the binding, and onCreateView returns its root as the fragment's
     * view.
     */
    private val binding: ScrollBackButtonSwipeBinding by ViewBindingProperty(this, BindingFactory(4))

    companion object {
        fun newInstance() = OverviewFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val targetFragment = parentFragment as? OnboardingListener
        // Throws ClassCastException when neither the parent fragment nor the context implements
        // OnboardingListener.
        listener = targetFragment ?: context as OnboardingListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onResume() {
        super.onResume()
        logEventFor("gpslte_ob_setup_fence")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnBack.subscribeThrottledClicks { (listener as ActLteOnboarding).navigateBack() }
        binding.btnSkip.subscribeThrottledClicks { (listener as ActLteOnboarding).openCollarSetup() }

        val context = requireContext()
        binding.swipeArea.setOnTouchListener(OnboardingSwipeListener(5, this, context))
    }
}
