/*
 * Shows the step where the user sets how many pets use the device. The picker allows 1 to 20 pets.
 * The title includes the device's current friendly name, read once from the shared view model. On
 * the first view creation an observer on productSubjectView is attached through MultiCallback. The
 * two buttons delegate to ScfPetCountActionLambda: index 0 saves the count and finishes the step,
 * and index 1 goes back.
 */
package belnelix.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.pet.edit.MultiCallback
import app.ui.common.ViewBindingProperty
import uiutils.CollarUiUtilsKt
import app.util3.bundleOfAny
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragScfObPetCountBinding
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel

/**
 * Displays a numerical picker to allow the user to assign the number of pets that are assigned to their BelneLix
 */
class ScfPetCountFragment : HiltBaseSettingsFragment() {
    val binding: FragScfObPetCountBinding by ViewBindingProperty(this, FragScfObPetCountBinding::inflate)

    // Set on the first resume; the product observer is only attached before that
    var petCountLoaded: Boolean = false

    /**
     * Shared with the other onboarding steps through the activity, so the device here holds the
     * name written on the naming step.
     */
    val viewModel: PsScfOnboardViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onResume() {
        super.onResume()
        logEvent("scf_ob_pet_count", bundleOfAny(Pair("ps_product_type", PsProductType.BELNELIX.productIdentifier), Pair("ps_thing_name", viewModel.eventName)))
        petCountLoaded = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The range is set before the suffix binding, so the stored count is always between 1 and
        // 20.
        CollarUiUtilsKt.bindNumberPickerWithSuffix(binding.numberPicker.apply {
            minValue = 1
            maxValue = 20
        }, binding.numberPickerContainer)
        val device = viewModel.device.value
        // The fallback applies only when there is no device; an empty friendly name is used as it
        // is.
        val productFriendlyName = device?.deviceFriendlyName ?: getString(PsProductType.BELNELIX.productLabel)
        binding.petCountTitle.text = getString(R.string.ps_ob_scf_pet_count_title, productFriendlyName)

        // petCountLoaded becomes true after the first onResume, so a view recreated later does not
        // attach this observer again.
        if(petCountLoaded.not()) {
            viewLifecycleOwner.observeLiveData(viewModel.productSubjectView , false, MultiCallback(12, this))
        }

        // Both buttons use throttled clicks, so rapid taps do not save the count or show the
        // dialog more than once.
        binding.btnSetupComplete.subscribeThrottledClicks(ScfPetCountActionLambda(this, 0))
        binding.btnBack.subscribeThrottledClicks(ScfPetCountActionLambda(this, 1))
    }

    companion object
}
