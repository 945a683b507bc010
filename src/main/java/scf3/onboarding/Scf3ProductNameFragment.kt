/*
 * Shows the product naming step of onboarding and connects it to an activity-scoped view model.
 * Button clicks go to OnboardingAction, text edits and observed view model states go to
 * OnboardingCallback, and mode numbers select each handler's behaviour. Back, whether pressed on
 * the system or on the button, finishes the host activity.
 */
package scf3.onboarding

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import extensions.addTextChangedCallback
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import app.scf3.onboarding.Scf3BindingStepFragment as BaseFragment
import net.rensatix.platform.databinding.FragScf3ObProductNameBinding
import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel
import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa

class Scf3ProductNameFragment : BaseFragment<FragScf3ObProductNameBinding>(ProductNameBindingInflater) {

    companion object {
        fun newInstance() = Scf3ProductNameFragment()
    }

    /**
     * Because it is scoped to the activity, this view model is shared with the host and any other
     * fragment that requests it, which is where draftState comes from.
     */
    val viewModel: PsScf3ProvisioningViewModel by activityViewModels()

    override fun bindListeners() {
        // Mode 0 is Continue, which saves the name, and mode 1 is the back button, which finishes
        // the host.
        binding.btnContinue.subscribeThrottledClicks(OnboardingAction(this, 0))
        binding.btnBack.subscribeThrottledClicks(OnboardingAction(this, 1))
        binding.etProductName.addTextChangedCallback(OnboardingCallback(this, 0))
    }

    override fun observeViewModel() {
        // Bound to viewLifecycleOwner, so these callbacks stop together with the fragment's view;
        // mode 1 handles flow states and mode 2 handles validity.
        viewLifecycleOwner.observeLiveData(
            viewModel.friendlyNameFlowView,
            false,
            OnboardingCallback(this, 1)
        )
        viewLifecycleOwner.observeLiveData(
            viewModel.friendlyNameValidView,
            false,
            OnboardingCallback(this, 2)
        )
    }

    override fun focusInput() {
        binding.etProductName.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // While the view exists, this enabled callback takes over system Back and finishes the
        // host activity, matching btnBack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    ((hostListener as BelnelixOnboardingHost) as ActGalriZa).finish()
                }
            }
        )
    }
}
