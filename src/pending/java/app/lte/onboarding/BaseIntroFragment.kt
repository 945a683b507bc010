package app.lte.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import viewmodel.base.ViewModelBase
import databinding.FragLteObBaseIntroBinding
import delegates.FragmentViewBindingDelegate
import touch.IntroTouchListener
import util.setOnClickAction

class BaseIntroFragment : ViewModelBase() {

    /**
     * Host that will be notified of the user actions
     */
    lateinit var listener: AppContextHolder

    private val binding: FragLteObBaseIntroBinding by FragmentViewBindingDelegate(this, FragLteObBaseIntroBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred; otherwise the activity must implement
        // AppContextHolder, or the cast throws.
        listener = parentFragment as? AppContextHolder ?: context as AppContextHolder
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnBack.setOnClickAction(BaseIntroAction(this, 0))
        binding.btnSkip.setOnClickAction(BaseIntroAction(this, 1))

        // requireContext is safe here because the fragment is attached while its view exists.
        binding.touchArea.setOnTouchListener(IntroTouchListener(this, requireContext()))
    }

    companion object
}
