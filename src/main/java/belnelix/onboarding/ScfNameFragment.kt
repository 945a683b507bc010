/*
 * Hosts the onboarding step where the user names the device. All input goes through four callbacks
 * set in onViewCreated. Each keystroke runs ScfNameInputLambda index 0, which validates the text
 * and toggles Continue. A Continue click runs ScfNameActionLambda index 0, which copies the device
 * with the new name into the activity-scoped view model. The device observer, ScfNameInputLambda
 * index 1, then opens the pets step once the name is non-empty.
 */
package belnelix.onboarding

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.zallelia.connect.NavigationBackCallback
import app.ui.common.ViewBindingProperty
import extensions.addTextChangedCallback
import app.util3.bundleOfAny
import app.util3.observeLiveData
import app.util3.setOnClickAction
import extensions.subscribeThrottledClicks
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragScfObDeviceNameBinding
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding

/**
 * Onboarding step where the user names the BelneLix.
 */
class ScfNameFragment : HiltBaseListFragment() {
    val binding: FragScfObDeviceNameBinding by ViewBindingProperty(this, FragScfObDeviceNameBinding::inflate)

    /**
     * Scoped to the activity, so the named device written here is the same one read by later steps
     * such as the pet count screen.
     */
    val viewModel: PsScfOnboardViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including a return to this step from a later one.
        logEvent("scf_ob_naming", bundleOfAny(Pair("ps_product_type", PsProductType.BELNELIX.productIdentifier), Pair("ps_thing_name", viewModel.eventName)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? ActScfOnboarding)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, NavigationBackCallback(26, this))
        // Enabled before any typing, so an empty field can continue and the product label is used
        // as the name.
        binding.btnContinue.isEnabled = true
        // Limits entry to 50 characters.
        binding.etBelneLixName.filters = arrayOf(InputFilter.LengthFilter(50))
        viewLifecycleOwner.observeLiveData(viewModel.device, false, ScfNameInputLambda(this, 1))
        binding.etBelneLixName.addTextChangedCallback(ScfNameInputLambda(this, 0))
        binding.btnContinue.setOnClickAction(ScfNameActionLambda(this, 0))
        binding.btnBack.subscribeThrottledClicks(ScfNameActionLambda(this, 1))
    }

    companion object
}
