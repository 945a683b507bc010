/*
 * Shows the collar intro onboarding screen and routes its back and skip taps to the fragment's own
 * onTopTapped and onContinueTapped handlers. Touches on the scroll view go to an
 * OnboardingSwipeListener. onAttach must resolve the listener before anything reads it.
 */
package app.lte.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import viewmodel.base.ViewModelBase
import common.setOnClickListenerThrottled
import net.rensatix.platform.databinding.FragLteObCollarIntroBinding
import app.zallelia.onboarding.OnboardingSwipeListener
import app.ui.common.ViewBindingProperty

class LteCollarIntroFragment : ViewModelBase() {

    /**
     * Lateinit and assigned in onAttach, so reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: LteCollarIntroListener
    private val binding: FragLteObCollarIntroBinding by ViewBindingProperty(this, FragLteObCollarIntroBinding::inflate)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // A parent fragment that implements LteCollarIntroListener wins over the host activity; if
        // neither implements it, the cast throws at attach.
        val fromParent = if (parent is LteCollarIntroListener) parent else null
        listener = fromParent ?: context as LteCollarIntroListener
    }

    /**
     * Only the binding's root is returned; the inflater, container and saved state arguments are
     * not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Inside with(binding) a bare this is the binding, so the fragment's handlers are
            // reached through this@LteCollarIntroFragment.
            btnBack.setOnClickListenerThrottled { this@LteCollarIntroFragment.onTopTapped() }

            btnSkip.setOnClickListenerThrottled { this@LteCollarIntroFragment.onContinueTapped() }

            scrollView.setOnTouchListener(OnboardingSwipeListener(4, this@LteCollarIntroFragment, requireContext()))
        }
    }

    companion object
}
