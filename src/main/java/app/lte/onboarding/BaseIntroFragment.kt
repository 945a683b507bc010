/*
 * Shows the first intro screen of the LTE onboarding flow. It resolves its IntroListener on attach
 * and inflates its layout through a view binding delegate. In onViewCreated it hands the back and
 * skip buttons to BaseIntroAction and the touch area to a swipe listener. Every user action
 * reaches the host through the listener set in onAttach.
 */
package app.lte.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import viewmodel.base.ViewModelBase
import databinding.FragLteObBaseIntroBinding
import delegates.FragmentViewBindingDelegate
import app.zallelia.onboarding.OnboardingSwipeListener
import util.setOnClickAction

class BaseIntroFragment : ViewModelBase() {

    /**
     * Host that will be notified of the user actions
     */
    lateinit var listener: IntroListener

    private val binding: FragLteObBaseIntroBinding by FragmentViewBindingDelegate(this, FragLteObBaseIntroBinding::inflate)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred; otherwise the activity must implement
        // IntroListener, or the cast throws.
        listener = parentFragment as? IntroListener ?: context as IntroListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Id 0 finishes the onboarding activity, and id 1 replaces this screen with
        // SubscriptionIntroFragment.
        binding.btnBack.setOnClickAction(BaseIntroAction(this, 0))
        binding.btnSkip.setOnClickAction(BaseIntroAction(this, 1))

        // requireContext throws if the fragment is detached, but onViewCreated only runs while it
        // is attached.
        binding.touchArea.setOnTouchListener(OnboardingSwipeListener(3, this, requireContext()))
    }

    companion object {
        fun newInstance() = BaseIntroFragment()
    }
}
