package app.lte.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import viewmodel.base.ViewModelBase
import common.setOnClickListenerThrottled
import net.rensatix.platform.databinding.FragLteObCollarIntroBinding
import touch.OnboardingTouchListener
import app.ui.common.ViewBindingProperty

/**
 * Intro screen for the collar, with throttled back (index 0) and skip (index 1) actions.
 */
class LteCollarIntroFragment : ViewModelBase() {

    lateinit var listener: CollarIntroListener
    private val binding: FragLteObCollarIntroBinding by ViewBindingProperty(this, FragLteObCollarIntroBinding::inflate)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // A parent fragment that implements CollarIntroListener wins over the host activity; if
        // neither implements it, the cast throws at attach.
        val fromParent = if (parent is CollarIntroListener) parent else null
        listener = fromParent ?: context as CollarIntroListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            btnBack.setOnClickListenerThrottled(CollarIntroClickAction(this@LteCollarIntroFragment, 0))

            btnSkip.setOnClickListenerThrottled(CollarIntroClickAction(this@LteCollarIntroFragment, 1))

            scrollView.setOnTouchListener(OnboardingTouchListener(this@LteCollarIntroFragment, requireContext()))
        }
    }

    companion object
}
